/*
 * Reports short-drama viewing events (recharge, ad watched, play, reward claimed) to the currency
 * SDK. One shared DramaLogInfo holds the current episode fields, which updateDramaLogInfo sets.
 * Each event method overwrites the action type and value on that same object and then calls
 * report. report stamps the entry source from curEnter and sends the object. Call
 * updateDramaLogInfo whenever the episode changes, or later events carry the old episode's fields.
 */
package com.hx.ad

import com.hx.currency.HXCurrencySDK
import com.hx.currency.data.drama.model.DramaLogInfo
import com.qq.e.o.data.HttpUtil
import com.qq.e.o.utils.ILog
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

object DramaLogUtil {

    @JvmStatic
    var curEnter = DramaEnter.RECOMMEND //推荐界面进入
    @JvmStatic
    var curDramaLogInfo = DramaLogInfo()

    /**
     * 请在切换剧集时调用该接口，避免行为与剧集错误。其中dix 从1开始，代表第一集
     */
    @JvmStatic
    @JvmOverloads
    fun updateDramaLogInfo(dramaPid: Int = 1, dramaId: Int = 1, dramaName: String = "", dramaCurSet: Int = 1) {
        curDramaLogInfo.dpid = dramaPid
        curDramaLogInfo.did = dramaId
        curDramaLogInfo.dn = dramaName
        curDramaLogInfo.dix = dramaCurSet
    }

    /**
     * 请在充值成功后调用
     */
    @JvmStatic
    fun recharge(value: Double) {
        curDramaLogInfo.act = DramaBehavior.RECHARGE.id
        curDramaLogInfo.acv = value
        report(curDramaLogInfo)
    }

    /**
     * 请在广告播放成功后调用,acv：ecpm
     */
    @JvmStatic
    fun watchAd(ecpm: Double) {
        curDramaLogInfo.act = DramaBehavior.AD.id
        curDramaLogInfo.acv = ecpm
        report(curDramaLogInfo)
    }

    /**
     * 请在短剧真实开始播放的地方调用
     */
    @JvmStatic
    fun play() {
        curDramaLogInfo.act = DramaBehavior.PLAY.id
        // Play has no amount, so acv is reset to 0.0 instead of keeping the previous event's
        // recharge or ecpm value.
        curDramaLogInfo.acv = 0.0
        report(curDramaLogInfo)
    }

    /**
     * 当领取奖励成功后调用，acv：领取奖励获取到的金币数量
     */
    @JvmStatic
    fun sign(value: Int) {
        curDramaLogInfo.act = DramaBehavior.SIGN.id
        curDramaLogInfo.acv = value.toDouble()
        report(curDramaLogInfo)
    }

    private fun report(dramaLogInfo: DramaLogInfo) {
        // The entry source is read at send time, so a change to curEnter only affects reports sent
        // after it.
        dramaLogInfo.dit = curEnter.id
        HXCurrencySDK.getInstance()
            .sendDramaDataLog(dramaLogInfo, object : HttpUtil.HttpUtilCallback {
                override fun onSuccess(code: Int, response: String) {
                    ILog.e("上报成功 drama log:$dramaLogInfo")
                }

                override fun onFailed(code: Int, throwable: Throwable) {
                    ILog.e("上报失败 drama log:$dramaLogInfo")
                }
            })
    }
}
