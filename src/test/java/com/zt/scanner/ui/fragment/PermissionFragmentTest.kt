package com.zt.scanner.ui.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.zt.scanner.ui.activity.CameraActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PermissionFragmentTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun started() = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()

    @Test
    fun twoRefusalsAreReportedThenTheSettingsPageIsOffered() {
        val home = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val answer = { granted: Boolean ->
            CameraActivity.actionStart(home, 54)
            shadowOf(Looper.getMainLooper()).idle()
            val request = shadowOf(home).lastRequestedPermission
            assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
            home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                intArrayOf(if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED))
            shadowOf(Looper.getMainLooper()).idle()
        }
        for (i in 1..2) {
            answer(false)
            assertEquals("请同意app申请手机相机权限用来打开相机!", ShadowToast.getTextOfLatestToast())
            assertFalse(CameraActivity::class.java.name in started())
        }
        answer(false)
        val dialog = ShadowAlertDialog.getLatestDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val settings = shadowOf(home).nextStartedActivityForResult
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.action)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(home).receiveResult(settings.intent, 0, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(CameraActivity::class.java.name in started())
    }

    @Test
    fun theDialogClosesWhenTheScreenIsRecreated() {
        val home = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        CameraActivity.actionStart(home.get(), 54)
        shadowOf(Looper.getMainLooper()).idle()
        // a rotation rebuilds the dialog without the permission and the listener it was given
        home.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, home.get().supportFragmentManager.findFragmentByTag("appPermission_dialog"))
    }
}
