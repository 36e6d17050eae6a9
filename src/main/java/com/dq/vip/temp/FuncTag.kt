/*
 * Immutable value that pairs a tag name with its foreground and background color ints.
 */
package com.dq.vip.temp

data class FuncTag(
    val name: String,
    val foregroundColor: Int, //前景色
    val bgColor: Int //背景色
) {
}
