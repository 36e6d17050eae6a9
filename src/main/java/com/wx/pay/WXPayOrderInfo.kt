/*
 * Mutable holder for eight order values, each defaulting to empty or zero.
 */
package com.wx.pay

data class WXPayOrderInfo (
    var oi:String = "",
    var ono:String = "",
    var apd:String = "",
    var ptn:String = "",
    var ods:String = "",
    var nes:String = "",
    var ttp:Long = 0,
    var sn:String = ""
)
