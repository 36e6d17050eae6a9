/*
 * Sets up the Umeng SDK and sends custom app events through the currency SDK. preInit and init
 * forward to UMConfigure. init also turns on multi-process event tracking and Umeng debug logging.
 * Event holds the id strings meant for onEvent. onEvent sends them with
 * HXCurrencySDK.sendAppEventLog, not UMConfigure, and only logs the outcome.
 */
package com.hx.ad

import android.content.Context
import com.hx.currency.HXCurrencySDK
import com.qq.e.o.data.HttpUtil
import com.qq.e.o.utils.ILog
import com.umeng.commonsdk.UMConfigure
import kotlin.jvm.JvmStatic

/**
 * 友盟SDK
 */
object UMManager {

    @JvmStatic
    fun preInit(context: Context, umKey: String, umChannel: String) {
        ILog.e("预初始化友盟:$umChannel")
        // Only forwards the key and channel unchanged; the channel is logged, not the key.
        UMConfigure.preInit(context, umKey, umChannel)
    }

    @JvmStatic
    fun init(context: Context, umKey: String, umChannel: String) {
        ILog.e("初始化友盟:$umKey")
        // Registers as a phone device and passes null as the push secret.
        UMConfigure.init(context, umKey, umChannel, UMConfigure.DEVICE_TYPE_PHONE, null)
        UMConfigure.setProcessEvent(true) //支持多进程打点

        // 开启友盟调试日志
        UMConfigure.setLogEnabled(true)

    }

    /**
     * Each value is the exact string onEvent sends as eventId; changing a value changes the
     * reported id.
     */
    object Event {
        const val Arouse_Alipay = "Arouse_Alipay"
        const val OpenApp_Rechargepopup = "OpenApp_Rechargepopup"
        const val Usevipfunction_Rechargepopup = "Usevipfunction_Rechargepopup"
        const val Open_RefundWindow = "Open_RefundWindow"
        const val Click_OffAutoRenew = "Click_OffAutoRenew"
        const val Get_Refund = "Get_Refund"
        const val Click_Refund = "Click_Refund"
        const val IncentiveValidations_num = "IncentiveValidations_num"
        const val IncentiveValidations_num_correct = "IncentiveValidations_num_correct"
        const val Recharge_Tryoutvip = "Recharge_Tryoutvip"
        const val Recharge_Formalvip = "Recharge_Formalvip"
        const val Open_OrderManagement = "Open_OrderManagement"
        const val Off_AutoRenew = "Off_AutoRenew"


        const val hydj_jucang = "hydj_jucang"
        const val hydj_jucang_xinxiliu = "hydj_jucang_xinxiliu"
        const val hydj_renwu = "hydj_renwu"
        const val hydj_renwu_xinxiliu = "hydj_renwu_xinxiliu"
        const val hydj_lishi = "hydj_lishi"
        const val hydj_lishi_xinxiliu = "hydj_lishi_xinxiliu"
        const val hydj_wode = "hydj_wode"
        const val hydj_wode_xinxiliu = "hydj_wode_xinxiliu"
        const val hydj_kp = "hydj_kp"
        const val hydj_chongzhiye_new = "hydj_chongzhiye_new"
        const val hydj_xinshouyindao = "hydj_xinshouyindao"
        const val hydj_tj = "hydj_tj"
        const val hydj_init = "hydj_init"
    }

    @JvmStatic
    fun onEvent(eventId: String) {
        ILog.e("上传金币系统自定义事件:$eventId")
        HXCurrencySDK.getInstance()
            .sendAppEventLog(eventId, object : HttpUtil.HttpUtilCallback {
                override fun onSuccess(code: Int, response: String) {
                    ILog.e("广告上传自定义事件结果:$response")
                }

                override fun onFailed(code: Int, throwable: Throwable) {
                    ILog.e("广告上传自定义事件结果:" + throwable.message)
                }
            })
    }
}
