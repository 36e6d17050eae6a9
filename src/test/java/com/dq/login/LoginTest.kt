package com.dq.login

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.MimeTypeMap
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.dq.login.databinding.FragmentLoginBinding
import com.dq.login.ui.BindingWechatDialog
import com.dq.login.ui.LoginFragment
import com.dq.login.ui.UserInformationActivity
import com.hx.common.ui.utils.FastClickUtil
import com.hx.common.ui.utils.MmkvUtil
import com.hx.currency.HXCurrencySDK
import com.hx.currency.data.CurrencyConfig
import com.hx.currency.stub.CurrencyServer
import com.lanbemex.myzpsq.wxapi.WXEntryActivity
import com.lanbemex.myzpsq.wxapi.WXPayEntryActivity
import com.qq.e.o.data.HttpUtil
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelpay.PayResp
import com.wx.WXUtil
import com.wx.pay.WXPayBroadcast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val app = RuntimeEnvironment.getApplication()
    private val sdk = HXCurrencySDK.getInstance()
    private lateinit var server: CurrencyServer

    @Before
    fun setUp() {
        server = CurrencyServer.local()
        // the SDK keeps its device id in Downloads as a .dat file (see HXCurrencySDKTest)
        shadowOf(MimeTypeMap.getSingleton()).clearMappings()
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("dat", "application/octet-stream")
        sdk.initialize(app, CurrencyConfig.Builder().appCode("test").build())
        MmkvUtil.init(app)
        var started = false
        sdk.initData(object : HttpUtil.HttpUtilCallback {
            override fun onSuccess(code: Int, body: String) { started = true }
            override fun onFailed(code: Int, throwable: Throwable) { started = true }
        })
        idleUntil { started }
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(done())
    }

    private fun click(view: View) {
        FastClickUtil.clear()
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun showSheet(listener: LoginFragment.OnLoginListener? = null): FragmentLoginBinding {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = LoginFragment()
        listener?.let { sheet.setLoginListener(it) }
        sheet.show(host.supportFragmentManager, "login")
        shadowOf(Looper.getMainLooper()).idle()
        return FragmentLoginBinding.bind(sheet.requireView())
    }

    private fun logIn(phone: String) {
        val sheet = showSheet()
        sheet.etPhone.setText(phone)
        click(sheet.tvGetCode)
        idleUntil { !sheet.tvGetCode.isEnabled }
        sheet.etCode.setText(server.users.issuedCode(phone))
        sheet.checkbox.isChecked = true
        click(sheet.tvLogin)
        idleUntil { LoginConfig.loginState }
    }

    private fun accountPage(onSignOut: () -> Unit = {}): UserInformationActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        UserInformationActivity.actionStart(host, onSignOut)
        return Robolectric.buildActivity(UserInformationActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().get()
    }

    private fun confirmTips() = click(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm)!!)

    /** WeChat's reply as its client sends it: the response's bundle through the SDK's channel. */
    private fun fromWeChat(activity: Class<*>, resp: BaseResp): Intent {
        val args = MMessageActV2.Args()
        args.targetPkgName = app.packageName
        args.targetClassName = activity.name
        args.bundle = Bundle().also { resp.toBundle(it) }
        MMessageActV2.send(app, args)
        return shadowOf(app).nextStartedActivity.putExtra("wx_token_key", "com.tencent.mm.openapi.token")
    }

    @Test
    fun verifyCodeThenLoginFillsLoginConfig() {
        var loggedIn: Boolean? = null
        val sheet = showSheet(object : LoginFragment.OnLoginListener {
            override fun onClose(isLogin: Boolean) { loggedIn = isLogin }
        })
        val phone = "13800138001"
        sheet.etPhone.setText(phone)
        click(sheet.tvGetCode)
        idleUntil { !sheet.tvGetCode.isEnabled }
        assertEquals("60秒后重发", sheet.tvGetCode.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertTrue(sheet.tvGetCode.isEnabled)

        sheet.etCode.setText(server.users.issuedCode(phone))
        sheet.checkbox.isChecked = true
        click(sheet.tvLogin)
        idleUntil { loggedIn != null }
        assertEquals(true, loggedIn)
        assertTrue(LoginConfig.loginState)
        assertEquals(phone, LoginConfig.userPhone)
        assertEquals(sdk.userId, LoginConfig.userId)
        assertEquals("用户" + HXCurrencySDK.getDecryptUserId(sdk.userId), LoginConfig.userNickName)
    }

    @Test
    fun sheetRefusesAWrongPhoneAndAnUntickedAgreementWithoutARequest() {
        var loggedIn: Boolean? = null
        val sheet = showSheet(object : LoginFragment.OnLoginListener {
            override fun onClose(isLogin: Boolean) { loggedIn = isLogin }
        })
        sheet.etPhone.setText("12345678901")
        click(sheet.tvGetCode)
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast())
        assertTrue(sheet.tvGetCode.isEnabled)

        val phone = "13800138002"
        sheet.etPhone.setText(phone)
        click(sheet.tvGetCode)
        idleUntil { !sheet.tvGetCode.isEnabled }
        sheet.etCode.setText(server.users.issuedCode(phone))
        click(sheet.tvLogin)
        assertEquals("请确认用户协议和隐私政策", ShadowToast.getTextOfLatestToast())
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(server.users.issuedCode("12345678901"))
        assertNotNull(server.users.issuedCode(phone))
        assertNull(loggedIn)
        assertFalse(LoginConfig.loginState)

        val opened = mutableListOf<String>()
        LoginFragment.setOnPrivacyListener(object : LoginFragment.OnPrivacyListener {
            override fun onAgreement() { opened += "agreement" }
            override fun onPrivacy() { opened += "privacy" }
        })
        val text = sheet.tvAgreement.text as Spanned
        text.getSpans(0, text.length, ClickableSpan::class.java).forEach { it.onClick(sheet.tvAgreement) }
        assertEquals(listOf("agreement", "privacy"), opened)
    }

    @Test
    fun cancellingTheSheetTellsTheListener() {
        var loggedIn: Boolean? = null
        showSheet(object : LoginFragment.OnLoginListener {
            override fun onClose(isLogin: Boolean) { loggedIn = isLogin }
        })
        ShadowDialog.getLatestDialog().cancel()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, loggedIn)
    }

    @Test
    fun accountPageBindsWeChatThroughTheServerAndSignsOut() {
        logIn("13800138003")
        var signedOut = false
        val page = accountPage { signedOut = true }
        assertEquals(LoginConfig.userNickName, page.binding.tvNickName.text.toString())
        assertEquals("13800138003", page.binding.tvUserPhone.text.toString())

        click(page.binding.clUserWechat)
        val dialog = ShadowDialog.getLatestDialog() as BindingWechatDialog
        click(dialog.findViewById<View>(R.id.tv_binding)!!)
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast())
        // WeChat answers the auth request: WXEntryActivity broadcasts the code, the dialog binds it
        val auth = SendAuth.Resp()
        auth.errCode = BaseResp.ErrCode.ERR_OK
        auth.code = "auth-code-1"
        auth.state = "wechat_sdk_login"
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java, fromWeChat(WXEntryActivity::class.java, auth))
            .setup().get()
        assertTrue(entry.isFinishing)
        // only this app's receivers get the code
        assertEquals(app.packageName, shadowOf(app).broadcastIntents.last().`package`)
        idleUntil { !dialog.isShowing }
        assertTrue(LoginConfig.userOpenId.isNotEmpty())
        assertEquals("微信用户" + HXCurrencySDK.getDecryptUserId(sdk.userId), page.binding.tvUserWechat.text.toString())

        click(page.binding.tvSignOut)
        confirmTips()
        assertTrue(signedOut)
        assertTrue(page.isFinishing)
        assertFalse(LoginConfig.loginState)
        assertEquals("", LoginConfig.userId)
    }

    @Test
    fun deleteAccountRemovesTheUserOnTheServerAndClearsTheUserId() {
        val phone = "13800138004"
        logIn(phone)
        val uid = sdk.userId
        val page = accountPage()
        click(page.binding.tvLogout)
        confirmTips()
        idleUntil { sdk.userId.isEmpty() }
        assertFalse(LoginConfig.loginState)
        // the server no longer knows the phone: logging in with it again makes a new user
        logIn(phone)
        assertNotEquals(uid, sdk.userId)
    }

    @Test
    fun weChatShareAndPayRepliesAreHandled() {
        WXUtil.initWxApi(app, LoginConfig.APP_ID_WX)
        val share = SendMessageToWX.Resp()
        share.errCode = BaseResp.ErrCode.ERR_OK
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java, fromWeChat(WXEntryActivity::class.java, share))
            .setup().get()
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast())
        assertTrue(entry.isFinishing)

        val results = mutableListOf<Boolean>()
        ContextCompat.registerReceiver(app, WXPayBroadcast(object : WXPayBroadcast.WXPayCallback {
            override fun onSuccess() { results += true }
            override fun onFailed() { results += false }
        }), IntentFilter().apply {
            addAction(app.packageName + WXPayBroadcast.ACTION_PAY_SUCCESS)
            addAction(app.packageName + WXPayBroadcast.ACTION_PAY_FAILED)
        }, ContextCompat.RECEIVER_NOT_EXPORTED)
        for (errCode in listOf(BaseResp.ErrCode.ERR_OK, BaseResp.ErrCode.ERR_USER_CANCEL)) {
            val pay = PayResp()
            pay.errCode = errCode
            Robolectric.buildActivity(WXPayEntryActivity::class.java, fromWeChat(WXPayEntryActivity::class.java, pay)).setup()
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf(true, false), results)
        // an intent that doesn't come from WeChat is dropped
        val stray = Robolectric.buildActivity(WXPayEntryActivity::class.java, Intent(app, WXPayEntryActivity::class.java))
            .setup().get()
        assertTrue(stray.isFinishing)
    }
}
