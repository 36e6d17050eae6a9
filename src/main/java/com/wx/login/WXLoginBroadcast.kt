/*
 * Receives login result broadcasts and hands them to an optional callback. An action matches only
 * when it is the receiving app's package name followed by a fixed suffix, so the sender must build
 * it the same way; any other action is logged and ignored.
 */
package com.wx.login

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

class WXLoginBroadcast(private val wxLoginCallback: WXLoginCallback?) : BroadcastReceiver() {

    interface WXLoginCallback{

        fun onSuccess(code:String?)
        fun onFailed()
    }

    companion object {
        const val TAG = "WXLoginBroadcast"
        const val ACTION_LOGIN_SUCCESS = ".WXLoginBroadcast.success"
        const val ACTION_LOGIN_FAILED = ".WXLoginBroadcast.failed"
        const val KEY_WX_CODE = "key_wx_code"
    }

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        Log.e(TAG,"微信登录 action: ${action}")
        // With package com.example, the expected action is com.example.WXLoginBroadcast.success.
        if (action == context.packageName + ACTION_LOGIN_SUCCESS){
            val code = intent.getStringExtra(KEY_WX_CODE)
            Log.e(TAG,"微信登录成功: ${code}")
            // The code is null when the intent lacks the extra.
            wxLoginCallback?.onSuccess(code)
        }else if(action == context.packageName + ACTION_LOGIN_FAILED){
            Log.e(TAG,"微信登录失败")
            wxLoginCallback?.onFailed()
        }
    }
}
