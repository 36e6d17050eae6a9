package com.hx.common.ui.utils

object RegExUtil {
    /**
     * 是否为手机号：1开头的11位数字
     */
    fun isMobileNO(mobile: String?): Boolean {
        return mobile != null && Regex("^1[3-9]\\d{9}$").matches(mobile)
    }
}
