/*
 * Runs WeChat account binding inside a dialog. onCreate registers a broadcast receiver and
 * initialises the WeChat API, and tapping the bind button starts WeChat login. The success
 * broadcast carries a code, which bindWx sends to HXCurrencySDK.bind. The reply is parsed into
 * BindResp; on errorCode 0 the account fields are saved into LoginConfig and the BindingCallback
 * is told. Every bind reply, success or failure, dismisses the dialog, and dismiss unregisters the
 * receiver.
 */
package com.dq.login.ui

import android.app.Dialog
import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.core.content.ContextCompat

import com.dq.login.LoginConfig
import com.hx.common.R
import com.hx.common.ui.utils.toast
import com.hx.currency.HXCurrencySDK
import com.hx.currency.data.gold.api.BindResp
import com.qq.e.o.data.HttpUtil
import com.qq.e.o.utils.ILog
import com.qq.e.o.utils.JsonUtil
import com.wx.WXUtil
import com.wx.login.WXLoginBroadcast

class BindingWechatDialog(
    context: Context,
) : Dialog(context, R.style.hx_common_dialog_custom) {
    /**
     * Set in registerReceiver and nulled in unregisterReceiver, and the null check there keeps
     * repeated dismiss calls from unregistering twice.
     */
    private var wxLoginBroadcast: WXLoginBroadcast? = null
    private var _bindingCallback: BindingCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        setContentView(com.dq.login.R.layout.dialog_binding_wechat)
        setCanceledOnTouchOutside(false)
        registerReceiver()
        WXUtil.initWxApi(context, LoginConfig.APP_ID_WX)
        findViewById<View>(com.dq.login.R.id.iv_close)?.setOnClickListener {
            this.dismiss()
        }

        findViewById<View>(com.dq.login.R.id.tv_binding)?.setOnClickListener {
            WXUtil.loginWx(context)
        }
    }

    private fun bindWx(code: String?) {
        // The WeChat login code is the only argument taken from the caller, and the rest are fixed
        // literals.
        HXCurrencySDK.getInstance().bind(2, "", code, "", 0,
            object : HttpUtil.HttpUtilCallback {
                override fun onSuccess(reqCode: Int, response: String) {
                    ILog.e("绑定微信成功：$response")
                    val bindResp = JsonUtil.parseObject(response, BindResp::class.java)
                    if (bindResp != null) {
                        // 0 stores the openId, nickname and head URL and marks the user logged in
                        // before notifying the listener. 1009 appends a prompt to quit and log in
                        // again. Any other code shows the server message, or a default when it is
                        // null.
                        when (bindResp.errorCode) {
                            0 -> {
                                LoginConfig.userOpenId = bindResp.oi
                                LoginConfig.userNickName = bindResp.wnn
                                LoginConfig.userHeadImgUrl = bindResp.hiu
                                LoginConfig.loginState = true
                                context.toast("绑定微信成功")
                                _bindingCallback?.onSuccess()
                            }
                            1009 -> {
                                context.toast("${bindResp.errorMessage}，请退出应用后重新登录")
                            }
                            else -> {
                                context.toast(bindResp.errorMessage ?: "绑定微信失败")
                            }
                        }
                    } else {
                        context.toast("绑定微信失败")
                    }
                    // Runs for every reply, parsed or not, so the dialog closes and its receiver
                    // is removed whatever the outcome.
                    dismiss()
                }

                override fun onFailed(reqCode: Int, throwable: Throwable) {
                    ILog.e("绑定微信失败：${throwable.message}")
                    context.toast("绑定微信失败：${throwable.message}")
                    dismiss()
                }
            })
    }

    private fun registerReceiver() {
        wxLoginBroadcast = WXLoginBroadcast(object : WXLoginBroadcast.WXLoginCallback {
            override fun onSuccess(code: String?) {
                ILog.e("微信登录成功:$code")
                // Hands the code to the main looper so the bind request and its toasts start from
                // the main thread.
                Handler(Looper.getMainLooper()).post {
                    bindWx(code)
                }
            }

            // Only shows a toast and leaves the dialog open, so the user can tap bind again.
            override fun onFailed() {
                context.toast("您已取消或拒绝登录")
            }


        })
        val intentFilter = IntentFilter()
        // Action names are prefixed with the package name, and RECEIVER_NOT_EXPORTED stops other
        // apps from delivering them.
        intentFilter.addAction(context.packageName + ".WXLoginBroadcast.success")
        intentFilter.addAction(context.packageName + ".WXLoginBroadcast.failed")
        ContextCompat.registerReceiver(
            context,
            wxLoginBroadcast,
            intentFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    private fun unregisterReceiver() {
        if (wxLoginBroadcast != null) {
            context.unregisterReceiver(wxLoginBroadcast)
            wxLoginBroadcast = null
        }
    }

    fun setListener(bindingCallback: BindingCallback): BindingWechatDialog {
        this._bindingCallback = bindingCallback
        return this
    }

    override fun show() {
        super.show()
        // Adjusted after super.show() so the window is stretched to full width with wrapped height
        // and centred, with the decor padding removed.
        window?.apply {
            decorView.setPadding(0, 0, 0, 0)
            setGravity(Gravity.CENTER)
            attributes?.let { params ->
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                attributes = params
            }
        }
    }

    override fun dismiss() {
        super.dismiss()
        unregisterReceiver()
    }
}
