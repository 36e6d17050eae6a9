/*
 * Receives WeChat payment results and reports them to the rest of the app as broadcasts. Each
 * launching or new intent goes through WXUtil.iwxapi, which calls onResp; there the result code
 * picks a success or failed action before the screen finishes. An exception while handling the
 * intent also broadcasts the failed action, whereas an intent the SDK rejects only closes the
 * screen.
 */
package com.lanbemex.myzpsq.wxapi

import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.wx.WXUtil

class WXPayEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

    companion object {
        const val TAG = "WXPayEntryActivity"
    }

    //资源始终使用默认配置
    override fun getResources(): Resources {
        val res = super.getResources()
        val config = Configuration()
        config.setToDefaults()
        res.updateConfiguration(config, res.displayMetrics)
        return res
    }

    /**
     *  交给 wxApi 解析 intent 数据
     */
    private fun processData() {
        try {
            if (!WXUtil.iwxapi.handleIntent(intent, this)) {
                Log.e(TAG, "参数不合法，未被SDK处理，退出")
                finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // This path, unlike the rejected-intent branch above, tells listeners that the payment
            // failed.
            sendBroadcast(Intent("${packageName}.WXPayBroadcast.failed"))
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        processData()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so processData handles the one just delivered rather than the
        // launching one.
        setIntent(intent)
        processData()
    }

    /**
     *  微信客户端回调第三方应用请求
     *
     */
    override fun onReq(baseReq: BaseReq) {
        Log.e(TAG, "baseReq:$baseReq")
    }

    override fun onResp(baseResp: BaseResp) {
        Log.e(TAG, "baseResp:${baseResp.type}")

        if (baseResp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Log.e(TAG, "微信支付操作..... : ${baseResp.errCode}")
            // The cast expects pay responses to arrive as PayResp; only errCode is read from it.
            val resp = baseResp as PayResp

            val intent = Intent()
            // Codes -1 to -6 choose the failed action and 0 the success action; any other code
            // leaves the action unset, and the intent is still broadcast without one.
            when (baseResp.errCode) {
                // 各类失败错误码
                -6, -5, -4, -3, -2, -1 -> {
                    Log.e(TAG, "微信支付失败：${resp.errCode}")
                    intent.action = "${packageName}.WXPayBroadcast.failed"
                }
                0 -> {
                    Log.e(TAG, "微信支付成功")
                    intent.action = "${packageName}.WXPayBroadcast.success"
                }
            }

            sendBroadcast(intent)
            finish()

        }
    }

}
