package com.hx.common.ui.utils

import android.content.Context

object SystemUtil {
    /**
     * 获取应用版本名
     */
    fun getVersionName(context: Context): String {
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }
}
