package com.dq.vip

import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.webkit.MimeTypeMap
import androidx.appcompat.app.AppCompatActivity
import com.dq.vip.temp.RechargeActivity
import com.hx.ad.AdManager
import com.hx.common.ui.utils.SPUtil
import com.hx.currency.stub.CurrencyServer
import com.qq.e.o.HXADConfig
import com.qq.e.o.stub.AdServer
import com.qq.e.o.utils.ILog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.nio.charset.Charset
import java.time.Duration

/** The recharge screen against the stand-in servers, as Mine → open VIP starts it. */
@RunWith(RobolectricTestRunner::class)
class RechargeActivityTest {
    private lateinit var home: AppCompatActivity
    private val screens = mutableListOf<ActivityController<RechargeActivity>>()
    private val logging = ILog.bEnableLog
    private val userData = UserData.getInstance()

    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 2000) {
            if (done()) return
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        assertTrue("timed out", done())
    }

    @Before
    fun setUp() {
        CurrencyServer.local()
        AdServer.local()
        // the currency SDK keeps its device id in a .dat file, a type Robolectric's MIME table lacks
        shadowOf(MimeTypeMap.getSingleton()).clearMappings()
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("dat", "application/octet-stream")
        SPUtil.init(RuntimeEnvironment.getApplication())
        home = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        userData.alipayConfigResp = null
        AppConfig.vipPolicyContent = ""
        userData.initCurrencySDK(home)
        waitFor { userData.alipayConfigResp != null }
        HXADConfig.INIT_STATE = 0
        AdManager.getInstance().initSDK(home, "hxapp", "ch", "cp", 1, false, true, false)
        waitFor { HXADConfig.INIT_STATE == 2 }
    }

    private fun open(type: Int = 0, callback: UserData.Callback? = null): RechargeActivity {
        UserData.startRecharge(home, type, callback)
        val intent: Intent = shadowOf(home).nextStartedActivity
        val controller = Robolectric.buildActivity(RechargeActivity::class.java, intent).create()
        screens.add(controller)
        val activity = controller.get()
        activity.binding.tvItemName1.text = "" // the layout's sample text, until the backend's packages come
        controller.start().postCreate(null).resume().visible()
        waitFor { activity.binding.tvItemName1.text.isNotEmpty() }
        return activity
    }

    @After
    fun tearDown() {
        // stops the screens' countdown and polling timers
        screens.forEach { it.destroy() }
        ILog.bEnableLog = logging
    }

    @Test
    fun listsTheBackendsPackages() {
        val screen = open()
        // Alipay: the first-charge offer (counting down) in place of the month card; WeChat: all three
        val names = { listOf(screen.binding.tvItemName1, screen.binding.tvItemName2, screen.binding.tvItemName3).map { it.text.toString() } }
        assertEquals(listOf("连续包月", "季卡", "年卡"), names())
        assertEquals("0.01", screen.binding.tvPreRmb1.text.toString())
        waitFor { screen.binding.tvCountDown.text.startsWith("09:59:") }
        screen.binding.btnWx.performClick()
        assertEquals(listOf("月卡", "季卡", "年卡"), names())
    }

    @Test
    fun initLoadsTheDefaultVipPolicyFromTheAssets() {
        // the default policy URL is file:///android_asset/index_service.html
        val asset = home.assets.open("index_service.html").use { String(it.readBytes(), Charset.defaultCharset()) }
        waitFor { AppConfig.vipPolicyContent.isNotEmpty() }
        assertEquals(asset, AppConfig.vipPolicyContent)
    }

    @Test
    fun payingWithoutTheAgreementAsksForIt() {
        val screen = open()
        screen.binding.btnRecharge.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = screen.supportFragmentManager.findFragmentByTag("new_agreement_dialog")
        assertTrue(dialog is NewAgreementDialogFragment)
        assertEquals(View.GONE, screen.binding.layoutPaying.visibility)
    }

    @Test
    fun alipayPayEndsUnpaid() {
        val screen = open()
        screen.binding.radioSelect.isChecked = true
        screen.binding.clItem2.performClick()
        screen.binding.btnRecharge.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, screen.binding.layoutPaying.visibility)
        assertFalse(userData.isVip)
        assertFalse(AppConfig.getIsVipLocal())
    }

    @Test
    fun pollingAnUnpaidOrderGrantsNothing() {
        // the auto-renew package goes through the Alipay app, then polls the order's result
        shadowOf(home.packageManager).installPackage(PackageInfo().apply { packageName = "com.eg.android.AlipayGphone" })
        ILog.bEnableLog = true
        val screen = open()
        screen.binding.radioSelect.isChecked = true
        screen.binding.btnRecharge.performClick()
        waitFor { ShadowLog.getLogsForTag(ILog.TAG).any { it.msg.contains("getRechargeResult 2 onSuccess") } }
        assertTrue(ShadowLog.getLogsForTag(ILog.TAG).any { it.msg.contains("\"vip\":0") })
        assertTrue(SPUtil.getString("payOn").startsWith("HX"))
        assertFalse(ShadowDialog.getLatestDialog() is DialogPaySus)
        assertFalse(userData.isVip)
    }

    @Test
    fun holdDialogsRewardVideoGivesTheTypesFreeTrial() {
        AppConfig.setFreeTrial(52, false)
        var rewarded = false
        val screen = open(52, object : UserData.Callback {
            override fun onAdReward() { rewarded = true }
            override fun onBack() {}
            override fun onGoHome() {}
        })
        screen.onBackPressed()
        val hold = ShadowDialog.getLatestDialog() as DialogHold
        hold.findViewById<View>(R.id.btnAd)!!.performClick()
        waitFor { screen.isFinishing }
        assertTrue(rewarded)
        assertTrue(AppConfig.getFreeTrial(52))
        assertFalse(userData.isVip)
    }

    @Test
    fun rewardWithoutATypeGivesEveryFreeTrial() {
        for (type in listOf(1, 14, 52, 108)) AppConfig.setFreeTrial(type, false)
        val screen = open()
        screen.onBackPressed()
        (ShadowDialog.getLatestDialog() as DialogHold).findViewById<View>(R.id.btnAd)!!.performClick()
        waitFor { screen.isFinishing }
        for (type in listOf(1, 14, 52, 108)) assertTrue(AppConfig.getFreeTrial(type))
    }

    @Test
    fun isVipFollowsTheBackendsHroAndTheLocalFlag() {
        // the stand-in answers hro=1: VIP is needed, and nobody has it
        assertTrue(userData.isNeedVip)
        assertFalse(userData.isVip)
        AppConfig.setIsVipLocal(true)
        assertTrue(userData.isVip)
        AppConfig.setIsVipLocal(false)
        // a backend answering hro=0 needs no VIP (the handler is swapped by the test alone)
        val server = CurrencyServer.local()
        val field = CurrencyServer::class.java.getDeclaredField("handlers").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST") val handlers = field.get(server) as MutableMap<Int, CurrencyServer.Handler>
        val init = handlers[101000]!!
        server.register(101000) { c -> init.handle(c); c.resp["hro"] = 0 }
        try {
            userData.loginGuest()
            waitFor { !userData.isNeedVip }
            assertTrue(userData.isVip)
        } finally {
            server.register(101000, init)
            userData.isNeedVip = true
        }
    }
}
