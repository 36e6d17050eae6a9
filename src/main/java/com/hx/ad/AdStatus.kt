/*
 * Ad-load outcome; its name, not display, is reported for ad weights.
 */
package com.hx.ad

enum class AdStatus(val display: String = "加载成功") {
    // 加载成功
    SUCCESS("加载成功"),

    // 加载失败
    FAIL("加载失败"),

    // 今日无广告可加载
    FAIL_TODAY_NO_AD("今日无广告")

}
