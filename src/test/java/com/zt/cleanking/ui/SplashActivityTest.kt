package com.zt.cleanking.ui

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.dq.vip.AppConfig
import com.dq.vip.UserData
import com.hx.currency.HXCurrencySDK
import com.hx.currency.stub.CurrencyServer
import com.hx.currency.utils.CurrencyFileStore
import com.zt.cleanking.AppTestRun
import com.zt.cleanking.R
import com.zt.cleanking.config.isAgree
import com.zt.cleanking.config.setAgree
import com.zt.cleanking.ui.activity.GuideActivity
import com.zt.cleanking.ui.activity.SettingsActivity
import com.zt.cleanking.ui.dialog.DialogBanned
import com.zt.cleanking.ui.dialog.DialogPolicy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppTestRun.servers()
    }

    /** SplashActivity leaves its listener on UserData for the app's whole process, which ends here. */
    @After
    fun tearDown() {
        UserData.getInstance().setLister(null)
    }

    @Test
    fun firstLaunchAsksConsentWithItsLinksAndDisagreeFinishes() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is DialogPolicy && dialog.isShowing)

        val content = dialog.findViewById<TextView>(R.id.tv_content)!!.text as Spanned
        val links = content.getSpans(0, content.length, ClickableSpan::class.java).sortedBy { content.getSpanStart(it) }
        for ((link, type) in links.zip(listOf(SettingsActivity.KEY_TYPE_AGREEMENT, SettingsActivity.KEY_TYPE_PRIVACY))) {
            link.onClick(dialog.findViewById(R.id.tv_content)!!)
            val page = shadowOf(activity).nextStartedActivity
            assertEquals(SettingsActivity::class.java.name, page.component!!.className)
            assertEquals(type, page.getStringExtra("key_type"))
        }

        dialog.findViewById<View>(R.id.tv_disagree)!!.performClick()
        assertTrue(activity.isFinishing)
        assertFalse(dialog.isShowing)
        assertFalse(isAgree())
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun agreeInitsTheBackendAndOpensTheGuide() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_agree)!!.performClick()
        assertTrue(isAgree())

        AppTestRun.run(20_000) { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(GuideActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        assertTrue(HXCurrencySDK.getInstance().userId.isNotEmpty())
        // the channel of the manifest's meta-data: type 6 joins the name with "-"
        assertEquals(6, AppConfig.CH_TYPE_ID)
        assertEquals(app.getString(R.string.CH_ID) + "-official", AppConfig.CH_ID)
        // Umeng's init toasts from a thread of its own that its OAID library (asms) is missing:
        // let that toast come here rather than in a later test
        AppTestRun.run(5_000) { ShadowToast.shownToastCount() > 0 }
    }

    @Test
    fun fourGuideTapsReachTheMainScreen() {
        setAgree(true)
        val guide = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        repeat(3) { guide.binding.imageGuide.performClick() }
        assertNull(shadowOf(guide).peekNextStartedActivity())
        guide.binding.imageGuide.performClick()
        val splashIntent = shadowOf(guide).nextStartedActivity
        assertEquals("app", splashIntent.getStringExtra("key_from"))
        assertTrue(guide.isFinishing)

        val splash = Robolectric.buildActivity(SplashActivity::class.java, splashIntent).setup().get()
        AppTestRun.run(5_000) { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun aBannedDeviceSeesDialogBannedAndTheAppCloses() {
        // a device of its own, so that the ban stays with this test
        CurrencyFileStore.saveToFilesDir(app, app.getString(R.string.APP_CODE), "device-banned-in-test")
        CurrencyServer.local().users.ban("device-banned-in-test")
        setAgree(true)
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        AppTestRun.run(20_000) { ShadowDialog.getLatestDialog() is DialogBanned }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is DialogBanned && dialog.isShowing)
        assertFalse(activity.isFinishing)
        AppTestRun.run(7_000)
        assertTrue(activity.isFinishing)
        assertFalse(dialog.isShowing)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
