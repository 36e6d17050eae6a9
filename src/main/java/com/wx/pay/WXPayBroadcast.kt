/*
 * Receives pay result broadcasts and relays success or failure to an optional callback, which gets
 * no payload. Actions are the app package name plus a fixed suffix; any other action is only
 * logged.
 */
package com.wx.pay

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

class WXPayBroadcast(private val payCallback: WXPayCallback?) : BroadcastReceiver() {

    interface WXPayCallback{

        fun onSuccess()
        fun onFailed()
    }

    companion object {
        const val TAG = "WXPayBroadcast"
        const val ACTION_PAY_SUCCESS = ".WXPayBroadcast.success"
        const val ACTION_PAY_FAILED = ".WXPayBroadcast.failed"
        const val KEY_WX_CODE = "key_wx_code"
    }

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        Log.e(TAG,"微信支付 action: ${action}")
        if (action == context.packageName + ACTION_PAY_SUCCESS){
            // A null callback makes the broadcast do nothing beyond the log line.
            payCallback?.onSuccess()
        }else if(action == context.packageName + ACTION_PAY_FAILED){
            payCallback?.onFailed()
        }
    }
}
