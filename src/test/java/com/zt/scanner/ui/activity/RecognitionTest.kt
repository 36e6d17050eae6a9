package com.zt.scanner.ui.activity

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.MimeTypeMap
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.TorchState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dq.vip.AppConfig
import com.dq.vip.temp.RechargeActivity
import com.hx.common.ui.utils.FastClickUtil
import com.hx.common.ui.utils.MmkvUtil
import com.hx.currency.HXCurrencySDK
import com.hx.currency.data.CurrencyConfig
import com.hx.currency.stub.CurrencyServer
import com.qq.e.o.data.HttpUtil
import com.zt.scanner.R
import com.zt.scanner.ui.ImageFragment
import com.zt.scanner.ui.TextFragment
import com.zt.scanner.utils.ToolUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMeshCanvas::class])
class RecognitionTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        MmkvUtil.init(app)
        CurrencyServer.local()
        shadowOf(MimeTypeMap.getSingleton()).clearMappings()
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("dat", "application/octet-stream")
        HXCurrencySDK.getInstance().initialize(app, CurrencyConfig.Builder().appCode("test").build())
        var done = false
        HXCurrencySDK.getInstance().initData(object : HttpUtil.HttpUtilCallback {
            override fun onSuccess(code: Int, res: String) { done = true }
            override fun onFailed(code: Int, e: Throwable) { done = true }
        })
        idleUntil { done }
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
    }

    @After
    fun tearDown() {
        System.clearProperty("scanner.camera.picture")
    }

    private fun home(fragment: Fragment? = null): AppCompatActivity {
        val home = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        if (fragment != null) home.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return home
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 120_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    private fun click(activity: Activity, id: Int) {
        FastClickUtil.clear()
        activity.findViewById<View>(id)!!.performClick()
    }

    private fun picture(name: String): String =
        File(javaClass.getResource(name)!!.toURI()).path

    private inline fun <reified T : Activity> next(): T {
        idleUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == T::class.java.name }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(T::class.java.name, intent?.component?.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    @Test
    fun aShotOfPrintedTextFromTheTextTabEndsInTheResultWithThatText() {
        System.setProperty("scanner.camera.picture", picture("/com/hx/currency/scan.png"))
        val home = home(TextFragment())
        click(home, R.id.main_func_1)
        val camera = next<CameraActivity>()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // flash: the fourth mode is auto flash with the torch on
        click(camera, R.id.btnFlash)
        assertEquals(View.VISIBLE, camera.binding.layerSet.visibility)
        click(camera, R.id.radio4)
        idleUntil { ProcessCameraProvider.getInstance(app).get().availableCameraInfos[0].torchState.value == TorchState.ON }
        assertEquals(TorchState.ON, ProcessCameraProvider.getInstance(app).get().availableCameraInfos[0].torchState.value)
        assertEquals(View.GONE, camera.binding.layerSet.visibility)
        click(camera, R.id.btn_camera)
        val crop = next<CropActivity>()
        click(crop, R.id.btnOk)
        val result = next<ResultActivity>()
        assertEquals("Hello Scanner", result.binding.editContent.text.toString())
    }

    @Test
    fun aBatchOfTwoShotsGivesBothTextsInOrder() {
        val home = home(TextFragment())
        shadowOf(Looper.getMainLooper()).idle()
        // 批量识别 in the function list
        FastClickUtil.clear()
        home.findViewById<RecyclerView>(R.id.rv_func)!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val camera = next<CameraActivity>()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        for ((i, name) in listOf("/com/hx/currency/scan.png", "second.png").withIndex()) {
            System.setProperty("scanner.camera.picture", picture(name))
            click(camera, R.id.btn_camera)
            idleUntil { camera.binding.textPhotoNum.text == "${i + 1}" }
        }
        click(camera, R.id.imagePhoto)
        val crop = next<CropActivity>()
        click(crop, R.id.btnOk)
        val result = next<ResultActivity>()
        assertEquals("Hello ScannerSecond Page", result.binding.editContent.text.toString())
    }

    @Test
    fun aGalleryPictureFromTheImageTabReachesTheCropScreen() {
        val home = home(ImageFragment())
        click(home, R.id.btnPicture)
        val camera = next<CameraActivity>()
        // 万物识别 is selected and its help shows on the first visit
        idleUntil { camera.binding.layerHelp.visibility == View.VISIBLE }
        click(camera, R.id.layerHelp)
        assertEquals(View.GONE, camera.binding.layerHelp.visibility)
        click(camera, R.id.btnSelect)
        val pick = shadowOf(camera).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(camera).receiveResult(pick.intent, Activity.RESULT_OK,
            Intent().setData(Uri.fromFile(File(picture("second.png")))))
        val crop = next<CropActivity>()
        assertEquals(101, CropActivity.cameraType)
        val view = crop.binding.cropImageView
        assertEquals(listOf(240, 60), listOf(view.getBitmap().width, view.getBitmap().height))
        click(crop, R.id.btnRotRight)
        assertEquals(listOf(60, 240), listOf(view.getBitmap().width, view.getBitmap().height))
        assertEquals(Point(60, 240), view.getCropPoints()[2])
    }

    @Test
    fun aBatchPageKeepsItsRotationWhenPagedAwayAndBack() {
        ToolUtil.bitmapStatic = null
        ToolUtil.bitmapArrayStatic = arrayListOf(BitmapFactory.decodeFile(picture("second.png")), BitmapFactory.decodeFile(picture("second.png")))
        CropActivity.actionStart(home(), 51) {}
        val crop = next<CropActivity>()
        shadowOf(Looper.getMainLooper()).idle()
        click(crop, R.id.btnRotRight)
        val view = crop.curCropImageView
        assertEquals(listOf(60, 240), listOf(view.getBitmap().width, view.getBitmap().height))
        click(crop, R.id.btnPageRight)
        click(crop, R.id.btnPageLeft)
        shadowOf(Looper.getMainLooper()).idle()
        click(crop, R.id.btnRotRight) // a half turn in all
        assertEquals(view, crop.curCropImageView)
        assertEquals(listOf(240, 60), listOf(view.getBitmap().width, view.getBitmap().height))
    }

    @Test
    fun afterTheFreeTrialANonVipSeesABlurredPreviewAndTheUnlockButton() {
        AppConfig.setFreeTrial(54, false)
        ToolUtil.bitmapStatic = BitmapFactory.decodeFile(picture("second.png"))
        CropActivity.actionStart(home(), 54) {}
        val crop = next<CropActivity>()
        click(crop, R.id.btnOk)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(View.VISIBLE, crop.binding.resultImageView.visibility)
        assertEquals(View.GONE, crop.binding.cropImageView.visibility)
        assertEquals(View.VISIBLE, crop.binding.layerResult.visibility)
        assertTrue(crop.binding.btnUnlock.isShown)
        click(crop, R.id.btnUnlock)
        next<RechargeActivity>()
    }

    private fun cropAndRecognise(type: Int, name: String) {
        ToolUtil.bitmapStatic = BitmapFactory.decodeFile(picture(name))
        CropActivity.actionStart(home(), type) {}
        click(next<CropActivity>(), R.id.btnOk)
    }

    @Test
    fun cardAndCodeScansGetTheirTypesAnswerAndAPictureWithoutItsFieldsTheAppsToast() {
        cropAndRecognise(4, "idcard.png") // 身份证
        val result = next<ResultActivity>()
        val card = result.binding
        assertEquals(listOf("张三", "男", "汉", "1990年1月1日", "北京市海淀区中关村大街1号", "110101199001011234"),
            listOf(card.textContent1, card.textContent2, card.textContent3, card.textContent4, card.textContent5,
                card.textContent6).map { it.text.toString() })
        click(result, R.id.btnCopy) // copies the card's fields
        assertEquals("姓名: 张三", app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.lines()[0])
        ShadowToast.reset() // its "copied" toast
        cropAndRecognise(5, "qrcode.png") // 二维码
        assertEquals("类型:QR_CODE\n内容:https://example.com/scan?id=42\n", next<ResultActivity>().binding.editContent.text.toString())
        cropAndRecognise(6, "/com/hx/currency/scan.png") // 银行卡, on a picture of text alone
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("识别银行卡数据出错", ShadowToast.getTextOfLatestToast())
    }
}
