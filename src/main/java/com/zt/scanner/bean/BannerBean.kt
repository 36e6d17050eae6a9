/*
 * Immutable value holder for one banner slide: an id, two resource ids and three text fields.
 */
package com.zt.scanner.bean

data class BannerBean(
    val id: Int,
    val bgRes: Int,
    val iconRes: Int,
    val text1: String,
    val text2: String,
    val text3: String
)
