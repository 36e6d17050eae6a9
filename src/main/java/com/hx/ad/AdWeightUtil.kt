/*
 * Requests an ad weight from the SDK for a given load outcome and eCPM, then reports the parsed
 * score and tip text through an optional callback.
 */
package com.hx.ad

import com.hx.currency.HXCurrencySDK
import com.hx.currency.data.log.api.AdWeightResp
import com.qq.e.o.data.HttpUtil
import com.qq.e.o.utils.ILog
import com.qq.e.o.utils.JsonUtil

object AdWeightUtil {

    /**
     * 接口获取广告权重
     */
    @JvmStatic
    fun getAdWeight(adStatus: AdStatus = AdStatus.SUCCESS, ecpm: Double = 0.0, callback: Callback? = null) {
        ILog.e("获取广告权重: adStatus: ${adStatus.name}, ecpm: $ecpm")
        // The enum's name string, such as "FAIL_TODAY_NO_AD", is sent, not its display label.
        HXCurrencySDK.getInstance().getAdWeight(ecpm, adStatus.name, object : HttpUtil.HttpUtilCallback {
            override fun onSuccess(code: Int, respBody: String) {
                ILog.e("获取广告权重成功: $respBody")
                val resp = JsonUtil.parseObject(respBody, AdWeightResp::class.java)
                // Success needs both a parseable body and errorCode 0. An unparseable body or any
                // nonzero code ends in onFailed, the same as a transport failure.
                if (resp != null) {
                    if (resp.errorCode == 0) {
                        callback?.onSuccess(resp.ps, resp.pm)
                    } else {
                        callback?.onFailed()
                    }
                } else {
                    callback?.onFailed()
                }
            }

            override fun onFailed(code: Int, throwable: Throwable) {
                ILog.e("获取广告权重失败: ${throwable.message}")
                callback?.onFailed()
            }
        })
    }


    interface Callback {
        fun onSuccess(score: Double, tips: String)
        fun onFailed()
    }
}
