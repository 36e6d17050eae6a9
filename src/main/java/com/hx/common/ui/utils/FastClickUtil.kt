/*
 * Throttles clicks across the whole app with one shared timestamp. A call counts as a fast click
 * (true) unless more than the interval has passed since the last accepted call. Only an accepted
 * call stores its time, and clear resets the timestamp so the next call is accepted.
 */
package com.hx.common.ui.utils

import kotlin.jvm.JvmStatic

/**
 * 快速点击帮助类
 */
object FastClickUtil {
    private var lastClickTime: Long = 0

    /**
     * 判断添加快速点击
     */
    @JvmStatic
    fun isFastClick(): Boolean {
        return isFastClick(1000)
    }

    @JvmStatic
    fun isFastClick(interval: Long): Boolean {
        val curClickTime = System.currentTimeMillis()
        return if (curClickTime - lastClickTime > interval) {
            lastClickTime = curClickTime
            false
        } else {
            true
        }
    }

    /**
     * 清除上次点击时间记录
     */
    fun clear() {
        lastClickTime = 0
    }
}
