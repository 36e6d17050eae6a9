package com.zt.scanner.utils

import android.graphics.Bitmap
import android.os.Looper
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.camera.core.ImageCapture
import androidx.camera.view.PreviewView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CameraXCaptureHelperTest {
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun takePhoto(helper: CameraXCaptureHelper, activity: ComponentActivity, view: PreviewView): Bitmap {
        var photo: Bitmap? = null
        helper.takePhoto(activity, view) { photo = it }
        idleUntil { photo != null }
        return photo!!
    }

    @Test
    fun takePhotoDeliversTheNamedPictureTurnedUpright() {
        val picture = File.createTempFile("picture", ".png")
        File(picture.path).outputStream().use {
            Bitmap.createBitmap(90, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        System.setProperty("scanner.camera.picture", picture.path)
        try {
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            val view = PreviewView(activity)
            activity.setContentView(view)
            val helper = CameraXCaptureHelper()
            helper.startPreview(activity, view, TextView(activity))
            idleUntil { runCatching { helper.camera }.isSuccess }
            helper.enableTorch(true)
            helper.enableFlashMode(ImageCapture.FLASH_MODE_ON)
            val photo = takePhoto(helper, activity, view)
            assertEquals(listOf(90, 60), listOf(photo.width, photo.height))

            System.setProperty("scanner.camera.rotation", "90")
            val turned = takePhoto(helper, activity, view)
            assertEquals(listOf(60, 90), listOf(turned.width, turned.height))
            helper.release()
        } finally {
            System.clearProperty("scanner.camera.picture")
            System.clearProperty("scanner.camera.rotation")
            picture.delete()
        }
    }
}
