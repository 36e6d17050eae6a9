package com.zt.scanner.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Looper
import android.view.View
import android.webkit.MimeTypeMap
import androidx.appcompat.app.AppCompatActivity
import com.hx.common.ui.utils.FastClickUtil
import com.hx.currency.HXCurrencySDK
import com.hx.currency.data.CurrencyConfig
import com.hx.currency.stub.CurrencyServer
import com.zt.scanner.R
import com.zt.scanner.ui.TextFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLegacyCanvas
import org.robolectric.util.ReflectionHelpers
import java.io.File

/**
 * Robolectric's LEGACY canvas has no drawBitmapMesh. CropActivity draws the cropped picture through
 * a plain grid mesh, which (corners left at the picture's edges) is the picture itself.
 */
@Implements(Canvas::class, isInAndroidSdk = false)
class ShadowMeshCanvas : ShadowLegacyCanvas() {
    @Implementation
    protected fun drawBitmapMesh(bitmap: Bitmap, meshWidth: Int, meshHeight: Int, verts: FloatArray, vertOffset: Int,
                                 colors: IntArray?, colorOffset: Int, paint: Paint?) {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        ReflectionHelpers.getField<Bitmap>(this, "targetBitmap")
            .setPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMeshCanvas::class])
class RecognitionTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        org.robolectric.shadows.ShadowLog.stream = System.out
        com.hx.common.ui.utils.MmkvUtil.init(app)
        CurrencyServer.local()
        shadowOf(MimeTypeMap.getSingleton()).clearMappings()
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("dat", "application/octet-stream")
        HXCurrencySDK.getInstance().initialize(app, CurrencyConfig.Builder().appCode("test").build())
        var done = false
        HXCurrencySDK.getInstance().initData(object : com.qq.e.o.data.HttpUtil.HttpUtilCallback {
            override fun onSuccess(code: Int, res: String) { done = true }
            override fun onFailed(code: Int, e: Throwable) { done = true }
        })
        idleUntil { done }
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    private fun click(activity: Activity, id: Int) {
        FastClickUtil.clear()
        activity.findViewById<View>(id)!!.performClick()
    }

    private fun picture(name: String): String =
        File(javaClass.getResource(name)!!.toURI()).path

    private inline fun <reified T : Activity> next(from: Activity): T {
        var intent: Intent? = null
        idleUntil { shadowOf(from).peekNextStartedActivity()?.component?.className == T::class.java.name }
        intent = shadowOf(from).nextStartedActivity
        assertEquals(T::class.java.name, intent?.component?.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    @Test
    fun aShotOfPrintedTextFromTheTextTabEndsInTheResultWithThatText() {
        System.setProperty("scanner.camera.picture", picture("/com/hx/currency/scan.png"))
        val home = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, TextFragment()).commitNow()
        click(home, R.id.main_func_1)
        val camera = next<CameraActivity>(home)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        click(camera, R.id.btn_camera)
        val crop = next<CropActivity>(camera)
        click(crop, R.id.btnOk)
        val result = next<ResultActivity>(crop)
        assertEquals("Hello Scanner", result.binding.editContent.text.toString())
    }
}
