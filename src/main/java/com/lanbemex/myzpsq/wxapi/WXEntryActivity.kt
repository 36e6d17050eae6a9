/*
 * Receives WeChat client callbacks for share and login requests. Each launch or new intent goes to
 * the shared WXUtil.iwxapi, which calls back onReq or onResp; an intent the SDK rejects or that
 * throws closes the screen. Share results become toasts, while a login result becomes an
 * app-scoped broadcast that carries the authorisation code on success, and then the activity
 * finishes.
 */
package com.lanbemex.myzpsq.wxapi

import android.content.res.Configuration
import android.content.res.Resources
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.google.gson.Gson
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.wx.WXUtil
import com.wx.login.WXBaseRespEntity

class WXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

    companion object {
        const val TAG = "WXEntryActivity"
    }
    //资源始终使用默认配置
    override fun getResources(): Resources {
        val res = super.getResources()
        val config = Configuration()
        // setToDefaults sets font scale to 1 along with other defaults, so system display settings
        // do not resize this screen.
        config.setToDefaults()
        res.updateConfiguration(config, res.displayMetrics)
        return res
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        processData()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Storing the new intent is needed because processData reads intent, which would otherwise
        // still hold the launching one.
        setIntent(intent)
        processData()
    }

    /**
     *  交给 wxApi 解析 intent 数据
     */
    private fun processData() {
        try {
            // handleIntent dispatches to onReq or onResp through this handler; false means the SDK
            // found nothing it could handle.
            if (!WXUtil.iwxapi.handleIntent(intent, this)) {
                Log.e(TAG, "参数不合法，未被SDK处理，退出")
                finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            finish()
        }
    }

    /**
     *  微信客户端回调第三方应用请求
     *
     */
    override fun onReq(baseReq: BaseReq) {
        Log.e(TAG, "baseReq:$baseReq")
    }

    /**
     *  apiRegister 只是注册 ，这里就是最后回调的一步
     */
    override fun onResp(baseResp: BaseResp) {
        if (baseResp.type == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            Log.e(TAG, "微信分享操作..... : ${baseResp.errCode}")
            finish()

            val errCode = baseResp.errCode
            // Error codes other than these three fall through with no toast.
            when (errCode) {
                BaseResp.ErrCode.ERR_OK -> {
                    Toast.makeText(this@WXEntryActivity, "分享成功", Toast.LENGTH_SHORT).show()
                }
                BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    Toast.makeText(this@WXEntryActivity, "分享被取消", Toast.LENGTH_SHORT).show()
                }
                BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                    Toast.makeText(this@WXEntryActivity, "分享被拒绝", Toast.LENGTH_SHORT).show()
                }
            }
        }

        if (baseResp.type == ConstantsAPI.COMMAND_SENDAUTH) {
            Log.e(TAG, "微信登录操作..... : ${baseResp.errCode}")
            // Round-trips the SDK response through JSON so its fields map onto WXBaseRespEntity,
            // whose first component is read as the login code.
            val json = Gson().toJson(baseResp)
            //code
            val code = Gson().fromJson(json, WXBaseRespEntity::class.java).component1()
            Log.e(TAG, "code: $code")

            // Only this app's receivers get the login code.
            val intent = Intent().setPackage(packageName).apply {
                // Only errCode 0 sends the success action with the code under key_wx_code; cancel,
                // denial and every other code send the failed action with no extra.
                if (baseResp.errCode == 0) {
                    action = "${packageName}.WXLoginBroadcast.success"
                    putExtra("key_wx_code", code)
                } else {
                    action = "${packageName}.WXLoginBroadcast.failed"
                }
            }

            sendBroadcast(intent)

            finish()
        }
    }

}
