package com.hx.common

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.hx.common.ui.dialog.CommonTipsDialog
import com.hx.common.ui.utils.MmkvUtil
import com.hx.common.ui.utils.SPUtil
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class CommonTest {
    @Test
    fun tipsDialogShowsItsTextsAndRunsOnConfirm() {
        val activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        var confirmed = 0
        val dialog = CommonTipsDialog(activity, title = "退出登录", onConfirm = { confirmed++ })
        dialog.show()
        assertEquals("退出登录", dialog.binding.tvTitle.text.toString())
        assertEquals(activity.getString(R.string.hx_common_string_confirm), dialog.binding.tvConfirm.text.toString())
        assertEquals(activity.getString(R.string.hx_common_string_cancel), dialog.binding.tvCancel.text.toString())
        dialog.binding.tvConfirm.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, confirmed)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun spUtilKeepsValuesAcrossANewStore() {
        val context = RuntimeEnvironment.getApplication()
        MmkvUtil.init(context)
        SPUtil.setString("payOn", "order-1")
        SPUtil.setDouble("rate", 0.25)
        MmkvUtil.init(context)
        assertEquals("order-1", MmkvUtil.getString("payOn"))
        assertEquals(0.25, SPUtil.getDouble("rate"), 0.0)
        assertEquals(7, SPUtil.getInteger("missing", 7))
        SPUtil.removeKey("payOn")
        assertEquals("", SPUtil.getString("payOn"))
        assertTrue(MMKV.defaultMMKV().contains("rate"))
    }
}
