/*
 * Wraps one process-wide IWXAPI instance for login, payment, and text or web page sharing through
 * the open SDK. initWxApi must run first: it stores the app id and creates and registers the API
 * object. Every other method reads these lateinit fields and throws
 * UninitializedPropertyAccessException if they are unset. Each action checks isWXAppInstalled,
 * shows a short Toast and returns when the client is missing, then fills an SDK request object and
 * passes it to sendReq.
 */
package com.wx

import android.app.Activity
import android.content.Context
import android.util.Log
import android.widget.Toast
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.wx.pay.WXPayOrderInfo

/**
 * 接入微信开放平台SDK（分享、登陆、支付）
 */
object WXUtil {

    /**
     * Assigned only in initWxApi; calling that method again replaces the instance used by every
     * later call.
     */
    lateinit var iwxapi: IWXAPI
    /**
     * Kept so wxPay can put the registered app id into PayReq.appId.
     */
    private lateinit var _wxAppId: String

    @JvmStatic
    fun initWxApi(context: Context, wxAppId: String) {
        _wxAppId = wxAppId
        iwxapi = WXAPIFactory.createWXAPI(context, wxAppId, true)
        // Creation, registration and every later PayReq use the same id.
        iwxapi.registerApp(wxAppId)
    }

    /**
     * 登录
     */
    @JvmStatic
    fun loginWx(context: Context) {
        if (!iwxapi.isWXAppInstalled) {
            Toast.makeText(context, "请先安装微信", Toast.LENGTH_SHORT).show()
            return
        }
        // 登录需要的手机授权
        val req = SendAuth.Req()
        // Requests user-info scope; state is a fixed string sent along with the auth request.
        req.scope = "snsapi_userinfo"
        req.state = "wechat_sdk_login"
        iwxapi.sendReq(req)
    }

    /**
     * 微信支付
     */
    @JvmStatic
    fun wxPay(context: Context, orderInfo: WXPayOrderInfo) {
        if (!iwxapi.isWXAppInstalled) {
            Toast.makeText(context, "请先安装微信", Toast.LENGTH_SHORT).show()
            return
        }
        try {
            // Every PayReq field comes from orderInfo except appId, which comes from initWxApi;
            // ttp is turned into a string for timeStamp. Exceptions are only logged, with no
            // Toast.
            val req = PayReq()
            req.appId = _wxAppId
            req.partnerId = orderInfo.ptn
            req.prepayId = orderInfo.oi
            req.packageValue = orderInfo.ods
            req.nonceStr = orderInfo.nes
            req.timeStamp = orderInfo.ttp.toString()
            req.sign = orderInfo.sn
            iwxapi.sendReq(req)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("微信支付", "解析异常:$e")
        }
    }

    /**
     * 文字分享
     *
     * @param activity 用于在主线程发送分享请求
     */
    @JvmStatic
    fun shareText(
            activity: Activity,
            friendsCircle: Boolean = true,
            shareText: String = ""
    ) = activity.applicationContext.run {
        // Inside run on the application context, this is the receiver for the Toasts, and
        // return@run leaves only that block, so the function yields Unit either way.
        if (!iwxapi.isWXAppInstalled) {
            Toast.makeText(this, "请先安装微信", Toast.LENGTH_SHORT).show()
            return@run
        }

        // Empty text is rejected before any request is built; non-empty text gets no other check.
        if (shareText.isEmpty()) {
            Toast.makeText(this, "分享失败", Toast.LENGTH_SHORT).show()
            return@run
        }

        // The new thread only posts the work to the activity's UI thread, so the request is built
        // and sent on the main thread.
        Thread {
            activity.runOnUiThread {
                val textObj = WXTextObject()
                textObj.text = shareText
                val msg = WXMediaMessage()
                msg.mediaObject = textObj
                msg.description = textObj.text
                val req = SendMessageToWX.Req()
                req.transaction = buildTransaction("text")
                req.message = msg
                // SendMessageToWX.Req.WXSceneTimeline  分享到朋友圈
                // SendMessageToWX.Req.WXSceneSession   分享给朋友
                req.scene = if (friendsCircle)
                    SendMessageToWX.Req.WXSceneTimeline
                else
                    SendMessageToWX.Req.WXSceneSession
                iwxapi.sendReq(req)
            }
        }.start()
    }

    /**
     * 网页分享
     *
     * @param activity 用于在主线程发送分享请求
     * @param friendsCircle true为分享给朋友圈，false为分享给好友
     * @param title 网页标题
     * @param desc 网页描述
     * @param shareUrl 分享的网页地址
     */
    @JvmStatic
    fun shareWebPage(
            activity: Activity,
            friendsCircle: Boolean = true,
            title: String = "",
            desc: String = "",
            shareUrl: String = ""
    ) = activity.applicationContext.run {
        if (!iwxapi.isWXAppInstalled) {
            Toast.makeText(this, "请先安装微信", Toast.LENGTH_SHORT).show()
            return@run
        }

        // Only shareUrl is required; title and desc may stay empty.
        if (shareUrl.isEmpty()) {
            Toast.makeText(this, "分享失败", Toast.LENGTH_SHORT).show()
            return@run
        }

        Thread {
            activity.runOnUiThread {
                val web = WXWebpageObject()
                web.webpageUrl = shareUrl
                // The constructor sets the media object here, where shareText assigns mediaObject
                // instead.
                val msg = WXMediaMessage(web)
                msg.title = title
                msg.description = desc
                val req = SendMessageToWX.Req()
                req.transaction = buildTransaction("webpage")
                req.message = msg
                // SendMessageToWX.Req.WXSceneTimeline  分享到朋友圈
                // SendMessageToWX.Req.WXSceneSession   分享给朋友
                req.scene = if (friendsCircle)
                    SendMessageToWX.Req.WXSceneTimeline
                else
                    SendMessageToWX.Req.WXSceneSession
                iwxapi.sendReq(req)
            }
        }.start()
    }

    /**
     * Appends the current millisecond time to the type; for example, type "text" at time 12345
     * gives "text12345", and null gives "12345". Two calls with the same type in the same
     * millisecond return equal strings.
     */
    private fun buildTransaction(type: String?): String {
        return if (type == null) System.currentTimeMillis().toString() else
            type + System.currentTimeMillis()
    }
}
