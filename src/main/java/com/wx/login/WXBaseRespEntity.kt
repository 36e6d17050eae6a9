/*
 * Serializable holder of seven response fields, so it fits in Intent extras.
 */
package com.wx.login

import java.io.Serializable

data class WXBaseRespEntity(
    val code:String,
    val country:String,
    val errCode:Int,
    val lang:String,
    val state:String,
    val type:Int,
    val url:String
):Serializable
