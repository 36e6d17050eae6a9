/*
 * Holds app-wide settings: plain static fields set at runtime, and accessors that read and write
 * persisted values through SPUtil under fixed keys. @JvmField and @JvmStatic let Java callers use
 * them as statics. readPreParam splits a parameter string into a list. The getPreParam methods
 * then read entries by the positions defined in ParamType, using each entry's default when a value
 * is missing.
 */
package com.dq.vip

import com.hx.common.ui.utils.SPUtil

object AppConfig {
    @JvmField
    var UMENG_KEY = ""
    @JvmField
    var HX_APP_ID = ""
    @JvmField
    var APP_NAME = ""
    @JvmField
    var CH_ID = ""
    @JvmField
    var CP_ID = ""
    @JvmField
    var CH_TYPE_ID = 1
    @JvmField
    var APP_CODE = ""
    @JvmField
    var RED_CODE = ""
    @JvmField
    var QQ_GROUP = ""
    @JvmField
    var QQ_GROUP_KEY = ""
    @JvmField
    var INVITE_CODE = ""
    @JvmField
    var PUSH_CODE = ""
    @JvmField
    var WX_CODE = ""
    @JvmField
    var INSERT_AD_PERCENT = 30
    @JvmField
    var FREE_SET = 1
    @JvmField
    var LOCK_SET = 2
    @JvmField
    var RECHARGE_SHOW_FIRST = 1
    @JvmField
    var vipPolicyUrl = ""
    @JvmField
    var vipPolicyContent = ""
    @JvmField
    var FROM_WX = false

    //    是否执行红海应用商店逻辑
    @JvmField
    var IS_RED_LIST = false
    @JvmField
    var SPLASH_SHOW = 0
    @JvmField
    var isGuiYin: Boolean = false
    /**
     * Private, so it is reachable only through the getter and setter pair below.
     */
    private var lessMoney = 0.0
    @JvmField
    var preParamList: List<String>? = null

    @JvmStatic
    fun getLessMoney(): Double {
        return lessMoney
    }

    @JvmStatic
    fun setLessMoney(lessMoney: Double) {
        this.lessMoney = lessMoney
    }

    @JvmStatic
    var today
        get() = SPUtil.getLong("today")
        set(value) = SPUtil.setLong("today", value)

    @JvmStatic
    fun setAdRecommendState(state: Boolean) {
        SPUtil.setBoolean("ad_recommend_state", state)
    }

    @JvmStatic
    fun adRecommendState(): Boolean {
       return SPUtil.getBoolean("ad_recommend_state")
    }

    @JvmStatic
    fun addHoldTimes() {
        // Starts from 0 when the key is absent; isLowPayUser and getClosePayNum read the same
        // counter.
        val times = SPUtil.getInteger("hold_times", 0) + 1
        SPUtil.setInteger("hold_times", times)
    }

    @JvmStatic
    fun isLowPayUser(): Boolean {
        // Three or more recorded holds mark a low-pay user, so this turns true after the third
        // addHoldTimes call.
        return SPUtil.getInteger("hold_times", 0) >= 3
    }
    @JvmStatic
    fun getClosePayNum(): Int {
        return SPUtil.getInteger("hold_times", 0)
    }
    /**
     * Exposes the same count as a property whose JVM getter is named closePayNum.
     */
    val closePayNum @JvmName("closePayNum") get() = getClosePayNum()

    var todayShowAdTimes
        get() = SPUtil.getInteger("today_show_ad_times", 0)
        set(value) = SPUtil.setInteger("today_show_ad_times", value)

    @JvmStatic
    fun setIsVipLocal(isVip: Boolean) {
        SPUtil.setBoolean("local_is_vip_local", isVip)
    }

    @JvmStatic
    fun getIsVipLocal(): Boolean {
        return SPUtil.getBoolean("local_is_vip_local", false)
    }

    fun setFreeTrial(type: Int, state: Boolean) {
        SPUtil.setBoolean("FreeTrial$type", state)
    }

    fun getFreeTrial(type: Int): Boolean {
        // Defaults to true for any type never set; the key is built by appending the type, e.g.
        // "FreeTrial2".
        return SPUtil.getBoolean("FreeTrial$type", true)
    }
    /**
     * Throws UninitializedPropertyAccessException until readPreParam or setPreParamList has stored
     * a list.
     */
    fun getPreParamList(): List<String> = preParamList ?: throw UninitializedPropertyAccessException("lateinit property preParamList has not been initialized")
    fun setPreParamList(preParamList: List<String>) {
        AppConfig.preParamList = preParamList
    }
    @JvmStatic
    fun readPreParam(param: String) {
        var param = param
        // With isGuiYin set, only the segment after the first '#' is kept; e.g. "x#1_0_3" becomes
        // "1_0_3", which splits into ["1","0","3"].
        if (isGuiYin && param.contains("#"))
            param = param.split('#')[1]
        val preParamList = param.split('_')
        if (preParamList.isEmpty()) return
        setPreParamList(preParamList)
    }

    @JvmStatic
    fun getPreParamString(type: ParamType): String {
        // Falls back to the default when no list is stored, the list is too short, or the entry is
        // empty; e.g. with ["1","5"], numSplash gives "5" and isInnerAdOpen1 gives its default
        // "1".
        if (preParamList != null && type.index < getPreParamList().size && getPreParamList()[type.index] != "") {
            return getPreParamList()[type.index]
        }
        return type.initValue
    }
    @JvmStatic
    fun getPreParamBool(type: ParamType): Boolean {
        // The value is parsed before the IS_RED_LIST check, so a non-numeric entry throws
        // NumberFormatException even when IS_RED_LIST would force false; otherwise only 1 gives
        // true.
        val boolStr = Integer.parseInt(getPreParamString(type))
        if (IS_RED_LIST) return false
        return boolStr == 1
    }
    @JvmStatic
    fun getPreParamInt(type: ParamType): Int {
        // Same lookup, parsed as an int; a non-numeric entry throws NumberFormatException.
        return Integer.parseInt(getPreParamString(type))
    }
    /**
     * index is the entry's position in the underscore-separated list, and initValue is the string
     * used when that entry is missing or empty.
     */
    enum class ParamType(val index: Int, var initValue: String){
        isSplashOpen(0,"1"),//是否开启启动广告
        numSplash(1,"3"),//启动广告展示间隔时间
        isInnerAdOpen1(2,"1"),//开启信息流
        numInner1(3,"0"),//信息流展示间隔次数
        isRewardAdOpen(4,"1"),//开启积分墙
        numReward(5,"0"),//积分墙展示次数
        isInnerAdOpen2(6,"0"),//开启列表信息流
        numInner2(7,"0"),//列表信息流展示间隔次数
        isVipNeedSplash(8,"0"),//允许VIP开启启动广告
        nothing(9,"0"),
        isInnerAdOpen3(10,"0"),//开启首页中插
        numInner3(11,"0"),//首页中插展示间隔时间
        isInnerAdOpen4(12,"0"),//开启首页底插
        numInner4(13,"0"),//首页底插展示间隔时间
        isSplashOpen2(14,"1"),//一键清理插屏广告
        numSplash2(15,"3"),//一键清理插屏广告间隔时间
    }
}
