/*
 * Behavior types for UserBehaviorUtil; the constant's name is sent, display is unused there.
 */
package com.hx.ad

/**
 * 用户行为
 */
enum class UserBehavior(val display: String = "应用启动") {
    APPSTART("应用启动"),
    APPOUT("应用退出"),
    VISITPAGE("访问页面")
}
