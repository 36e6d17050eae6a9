package com.zt.cleanking.ui

import android.view.View
import androidx.fragment.app.Fragment
import com.dq.vip.AppConfig
import com.dq.vip.DialogPaySus
import com.hx.common.ui.utils.SPUtil
import com.hx.currency.HXCurrencySDK
import com.hx.currency.data.CurrencyConfig
import com.zt.cleanking.R
import com.zt.cleanking.AppTestRun
import com.zt.cleanking.ui.fragment.MineFragment
import com.zt.scanner.ui.DocumentFragment
import com.zt.scanner.ui.ImageFragment
import com.zt.scanner.ui.TextFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppTestRun.servers()
        HXCurrencySDK.getInstance().initialize(app, CurrencyConfig.Builder().appCode(app.getString(R.string.APP_CODE)).build())
    }

    private fun MainActivity.shown(): Fragment = supportFragmentManager.fragments.single { !it.isHidden }

    @Test
    fun eachTabShowsItsFragment() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        assertSame(activity, MainActivity.mainActivity)
        assertTrue(activity.shown() is TextFragment)

        val tabs = mapOf(R.id.ll_image to ImageFragment::class.java, R.id.ll_document to DocumentFragment::class.java,
            R.id.ll_mine to MineFragment::class.java, R.id.ll_text to TextFragment::class.java)
        for ((tab, fragment) in tabs) {
            activity.findViewById<View>(tab)!!.performClick()
            AppTestRun.run(300)
            assertEquals(fragment, activity.shown().javaClass)
        }
        assertSame(activity.mineFragment, activity.supportFragmentManager.fragments.single { it is MineFragment })
        activity.goImageScan()
        assertTrue(activity.shown() is ImageFragment)
        activity.goHome()
        assertTrue(activity.shown() is TextFragment)
        assertEquals(4, activity.supportFragmentManager.fragments.size)

        controller.pause().stop().destroy()
        assertNull(MainActivity.mainActivity)
    }

    @Test
    fun recreateShowsOnlyTheRestoredTextTab() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.recreate()
        AppTestRun.run(300)
        val tabs = controller.get().supportFragmentManager.fragments
            .filter { it is TextFragment || it is ImageFragment || it is DocumentFragment || it is MineFragment }
        val visible = tabs.filter { !it.isHidden }
        assertEquals(1, visible.size)
        assertTrue(visible[0] is TextFragment)
        controller.pause().stop().destroy()
    }

    @Test
    fun queryPayResultWithAnUnpaidOrderGrantsNothing() {
        val sdk = HXCurrencySDK.getInstance()
        AppTestRun.answer(sdk::initData)
        val token = AppTestRun.answer(sdk::getToken).getString("tk")
        val order = AppTestRun.answer { sdk.recharge(1, token, 1, it) }.getString("on")
        SPUtil.setInteger("payType", 1)
        SPUtil.setString("payOn", order)
        SPUtil.setString("payingRmb", "28.0")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()

        controller.get().queryPayResult()
        AppTestRun.run(35_000)

        assertFalse(ShadowDialog.getLatestDialog() is DialogPaySus)
        assertFalse(AppConfig.getIsVipLocal())
        assertEquals(order, SPUtil.getString("payOn"))
        controller.pause().stop().destroy()
    }
}
