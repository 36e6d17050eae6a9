package com.zt.scanner.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.hx.common.ui.utils.FastClickUtil
import com.zt.scanner.R
import com.zt.scanner.ui.TextFragment
import com.zt.scanner.utils.PdfUtils
import com.zt.scanner.utils.ToolUtil
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject
import org.apache.pdfbox.text.PDFTextStripper
import org.apache.poi.hwpf.HWPFDocument
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.time.Duration

/**
 * Counting, card scan, image to PDF and the PDF/Word exports of the result screen, each from the text
 * tab through the camera stand-in (or the gallery) and the crop screen, as a user goes.
 * Robolectric's LEGACY graphics keep the pixels of decoded pictures, of createBitmap(w, h) with
 * setPixels and of plain cuts (createBitmap(src, x, y, w, h)); the crop's drawBitmapMesh is drawn by
 * [ShadowMeshCanvas] (the full-frame crop, which is the picture itself).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMeshCanvas::class])
class ScanExportTest {
    private val app = RuntimeEnvironment.getApplication()
    private val files = ArrayList<File>()

    @Before
    fun setUp() {
        com.hx.common.ui.utils.MmkvUtil.init(app)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        clearFileProviderRoots()
    }

    /** FileProvider keeps the roots of the first test's data folder for the whole run. */
    private fun clearFileProviderRoots() =
        ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()

    @After
    fun tearDown() {
        clearFileProviderRoots()
        System.clearProperty("scanner.camera.picture")
        files.forEach { it.delete() }
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    private fun click(activity: Activity, id: Int) {
        FastClickUtil.clear()
        activity.findViewById<View>(id)!!.performClick()
    }

    private inline fun <reified T : Activity> next(from: Activity): T {
        idleUntil { shadowOf(from).peekNextStartedActivity()?.component?.className == T::class.java.name }
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(T::class.java.name, intent?.component?.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    /** A picture file: white, with the given dark squares (x, y, side). */
    private fun picture(width: Int, height: Int, vararg squares: IntArray): File {
        val pixels = IntArray(width * height) { -1 }
        for ((x0, y0, side) in squares) for (y in y0 until y0 + side) for (x in x0 until x0 + side) pixels[y * width + x] = 0xFF202020.toInt()
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return File.createTempFile("picture", ".png").also { f ->
            files.add(f)
            f.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    private fun textTab(): AppCompatActivity {
        val home = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, TextFragment()).commitNow()
        return home
    }

    private fun shoot(camera: Activity, picture: File) {
        System.setProperty("scanner.camera.picture", picture.path)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        click(camera, R.id.btn_camera)
    }

    /** The file an export wrote, from the chooser's stream, read back; the export is then deleted. */
    private fun <T> exported(result: Activity, button: Int, read: (File) -> T): T {
        click(result, button)
        idleUntil { shadowOf(result).peekNextStartedActivity() != null }
        val chooser = shadowOf(result).nextStartedActivity
        val uri = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        val file = File(PdfUtils.getAppPath(result), uri.lastPathSegment!!)
        files.add(file)
        return read(file)
    }

    /** The pages of an exported PDF and the sizes of the pictures on them. */
    private fun pdfPictures(file: File): List<List<Int>> = Loader.loadPDF(file).use { doc ->
        doc.pages.flatMap { page ->
            page.resources.xObjectNames.map { page.resources.getXObject(it) as PDImageXObject }.map {
                // The views drawn have no background of their own: the picture is white there, not black.
                assertEquals(0xFFFFFF, it.image.getRGB(0, 0) and 0xFFFFFF)
                listOf(it.width, it.height)
            }
        }.also { assertEquals(1, doc.numberOfPages) }
    }

    @Test
    fun aTextResultExportsAPdfWhoseTextReadsBackAndADocHoldingIt() {
        val lines = (1..60).map { "第${it}行 line $it" }
        val home = textTab()
        ResultActivity.actionStart(home, 1, null, null, 0, "", "", lines.joinToString("\n"))
        val result = next<ResultActivity>(home)

        val pdfText = exported(result, R.id.btnPdf) { f ->
            Loader.loadPDF(f).use { assertEquals(2, it.numberOfPages); PDFTextStripper().getText(it) }
        }
        assertEquals(lines, pdfText.lines().map { it.trim() }.filter { it.isNotEmpty() })

        val docText = exported(result, R.id.btnWord) { f -> f.inputStream().use { HWPFDocument(it).range.text() } }
        assertEquals(lines.joinToString("\u000B") + "\r", docText)
    }

    @Test
    fun anImageFromTheGalleryBecomesAOnePagePdf() {
        val home = textTab()
        val list = home.findViewById<RecyclerView>(R.id.rv_func)!!
        idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick() // 图转PDF
        val camera = next<CameraActivity>(home)
        val pick = shadowOf(camera).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(camera).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture(300, 400, intArrayOf(50, 60, 80)))))
        val crop = next<CropActivity>(camera)
        click(crop, R.id.btnOk)
        val result = next<ResultActivity>(crop)
        assertEquals(listOf(300, 400), ResultActivity.resultBitmap!!.let { listOf(it.width, it.height) })

        val card = result.binding.layerCard
        assertEquals(listOf(listOf(card.width, card.height)), exported(result, R.id.btnPdf, ::pdfPictures))
    }

    @Test
    fun countingBoxesEachObjectOfTheShotAndShowsTheCount() {
        val squares = arrayOf(intArrayOf(20, 30, 40), intArrayOf(120, 40, 30), intArrayOf(60, 130, 50))
        val home = textTab()
        click(home, R.id.main_func_5)
        val camera = next<CameraActivity>(home)
        shoot(camera, picture(240, 200, *squares))
        val crop = next<CropActivity>(camera)
        click(crop, R.id.btnOk)
        val result = next<ResultActivity>(crop)

        assertEquals("3", result.binding.textNum.text.toString())
        val boxed = ResultActivity.resultBitmap!!
        for ((x, y, side) in squares) {
            assertEquals(android.graphics.Color.RED, boxed.getPixel(x, y))
            assertEquals(android.graphics.Color.RED, boxed.getPixel(x + side - 1, y + side - 1))
        }
        assertEquals(-1, boxed.getPixel(230, 5))
    }

    @Test
    fun anIdCardsTwoShotsGiveOneCombinedCardImage() {
        val home = textTab()
        click(home, R.id.main_func_2)
        val camera = next<CameraCardActivity>(home)
        shoot(camera, picture(400, 300))
        idleUntil { camera.binding.textNum.text == "2/2" }
        assertEquals("请将国徽对准线框", camera.binding.textTip2.text.toString())
        shoot(camera, picture(300, 400))
        val crop = next<CropActivity>(camera)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        click(crop, R.id.btnOk)
        val result = next<ResultActivity>(crop)

        // Each shot is cut to the ID card's frame (934 x 591 of a 1080-wide picture), front first.
        assertEquals(listOf(listOf(345, 218), listOf(259, 163)), ResultActivity.resultBitmapArray.map { (it as Bitmap).let { b -> listOf(b.width, b.height) } })
        assertEquals(View.VISIBLE, result.binding.imageDouble2.visibility)
        val card = result.binding.layerCard
        assertEquals(listOf(listOf(card.width, card.height)), exported(result, R.id.btnPdf, ::pdfPictures))
    }

    @Test
    fun anotherCardTypeTappedAfterTheIdCardsFrontStartsAgain() {
        val home = textTab()
        click(home, R.id.main_func_2)
        val camera = next<CameraCardActivity>(home)
        shoot(camera, picture(400, 300))
        idleUntil { camera.binding.textNum.text == "2/2" }
        val cards = camera.binding.recyclerView
        cards.scrollToPosition(5)
        idleUntil { cards.findViewHolderForAdapterPosition(5) != null }
        cards.findViewHolderForAdapterPosition(5)!!.itemView.performClick() // 驾照
        assertEquals("1/2", camera.binding.textNum.text.toString())
        assertEquals(0, ToolUtil.bitmapArrayStatic!!.size)
    }

    @Test
    fun aPassportFrameOnALandscapeShotIsFittedToTheShot() {
        val home = textTab()
        click(home, R.id.main_func_2)
        val camera = next<CameraCardActivity>(home)
        val cards = camera.binding.recyclerView
        cards.scrollToPosition(4)
        idleUntil { cards.findViewHolderForAdapterPosition(4) != null }
        cards.findViewHolderForAdapterPosition(4)!!.itemView.performClick() // 护照
        shoot(camera, picture(400, 300))
        next<CropActivity>(camera)
        // The 928:1145 frame is as tall as the picture.
        assertEquals(listOf(243, 300), ToolUtil.bitmapStatic!!.let { listOf(it.width, it.height) })
    }
}
