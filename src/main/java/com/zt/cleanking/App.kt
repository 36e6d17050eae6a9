package com.zt.cleanking

import android.app.Application
import com.dq.vip.AppConfig
import com.hx.ad.UMManager
import com.hx.common.ui.utils.SPUtil

/**
 * 应用入口：初始化本地存储，从字符串资源读取应用配置，友盟预初始化（正式初始化在用户同意协议之后）
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        SPUtil.init(this)
        AppConfig.HX_APP_ID = getString(R.string.HX_APP_ID)
        AppConfig.CP_ID = getString(R.string.CP_ID)
        AppConfig.APP_CODE = getString(R.string.APP_CODE)
        AppConfig.UMENG_KEY = getString(R.string.UMENG_KEY)
        AppConfig.APP_NAME = getString(R.string.app_name)
        UMManager.preInit(this, AppConfig.UMENG_KEY, getString(R.string.CH_ID))
    }
}
