package com.zt.cleanking.ui.activity

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.hx.common.ui.utils.FastClickUtil
import com.zt.cleanking.AppTestRun
import com.zt.cleanking.R
import com.zt.cleanking.ui.fragment.AboutFragment
import com.zt.cleanking.ui.fragment.FeedbackFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun open(type: String): SettingsActivity {
        val intent = Intent(app, SettingsActivity::class.java).putExtra("key_type", type)
        return Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
    }

    @Test
    fun eachTypeOpensItsPage() {
        val pages = mapOf(
            SettingsActivity.KEY_TYPE_PRIVACY to "file:///android_asset/index_policy.html",
            SettingsActivity.KEY_TYPE_AGREEMENT to "file:///android_asset/index_user.html",
            SettingsActivity.KEY_TYPE_VIP to "file:///android_asset/index_vip.html",
            SettingsActivity.KEY_TYPE_SERVICE to "http://docs.example/pri/service.html"
        )
        for ((type, url) in pages) {
            val activity = open(type)
            assertEquals(type, activity.binding.tvTitle.text.toString())
            assertEquals(url, shadowOf(activity.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
            if (url.startsWith("file:///android_asset/")) {
                assertTrue(app.assets.open(url.substringAfterLast('/')).reader().readText().contains("<title>$type</title>"))
            }
        }
        val about = open(SettingsActivity.KEY_TYPE_ABOUT)
        assertTrue(about.supportFragmentManager.findFragmentById(R.id.container) is AboutFragment)
        assertEquals("v1.0.0", about.findViewById<TextView>(R.id.tv_app_version)!!.text.toString())
        val feedback = open(SettingsActivity.KEY_TYPE_FEEDBACK)
        assertTrue(feedback.supportFragmentManager.findFragmentById(R.id.container) is FeedbackFragment)
    }

    @Test
    fun feedbackNeedsBothFields() {
        val activity = open(SettingsActivity.KEY_TYPE_FEEDBACK)
        // FastClickUtil drops a second tap within a second
        val submit = { FastClickUtil.clear(); activity.findViewById<View>(R.id.btnSubmit)!!.performClick(); AppTestRun.run(100) }
        submit()
        assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast())
        activity.findViewById<EditText>(R.id.edContent)!!.setText("识别结果有错字")
        submit()
        assertEquals("联系方式不能为空", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        activity.findViewById<EditText>(R.id.edPhone)!!.setText("13800138000")
        submit()
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }
}
