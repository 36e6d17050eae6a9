/*
 * Lets the user frame a four-corner region on one photo or on several pages, straightens that
 * region into a rectangle, and then hands the result on according to the static cameraType.
 * Depending on the type, the result goes to on-device object counting with ML Kit, straight to
 * ResultActivity (PDF and card scan), or to a remote recognition request whose JSON reply is
 * turned into display text. Input comes only through shared statics: actionStart stores cameraType
 * and finishCallback before launch, and ToolUtil.bitmapStatic or ToolUtil.bitmapArrayStatic supply
 * the images that initData reads. curCropImageView and bitmap track the page being edited, and the
 * rotate buttons and onBtnOK work on them. isShowResult makes sure ResultActivity is opened at
 * most once per instance, whichever asynchronous path gets there first. Users who are neither VIP
 * nor on a free trial for the type only see a blurred preview, and no recognition call is made for
 * them.
 */
package com.zt.scanner.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.dq.vip.AppConfig
import com.dq.vip.UserData
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.objects.DetectedObject
import com.google.mlkit.vision.objects.ObjectDetection
import com.google.mlkit.vision.objects.defaults.ObjectDetectorOptions
import com.hx.common.ui.base.BaseBindingActivity
import com.hx.common.ui.utils.FastClickUtil
import com.hx.common.ui.utils.toast
import com.hx.currency.HXCurrencySDK
import com.hx.currency.data.scanner.api.ScanResp
import com.qq.e.o.data.HttpUtil
import com.qq.e.o.utils.ILog
import com.qq.e.o.utils.JsonUtil
import com.zt.scanner.R
import com.zt.scanner.databinding.ZtScannerActivityCropBinding
import com.zt.scanner.ui.adapter.CropAdapter
import com.zt.scanner.ui.dialog.ConfirmDialog
import com.zt.scanner.utils.ScannerConfig
import com.zt.scanner.utils.ToolUtil
import com.zt.scanner.views.CropImageView
import jp.wasabeef.blurry.Blurry
import kotlin.math.abs

class CropActivity : BaseBindingActivity<ZtScannerActivityCropBinding>(ZtScannerActivityCropBinding::inflate),
    View.OnClickListener {
    /**
     * Set to true only when ToolUtil.bitmapStatic was non-null in initData. In card mode it
     * decides whether ResultActivity gets one bitmap or the list of cropped pages.
     */
    private var isSingleImage = false
    /**
     * Working image for the current page. The rotate buttons replace it with a rotated copy. In
     * multi-page mode onPageSelected swaps it for the selected page's bitmap, but only once that
     * page's CropImageView is in cropViewList.
     */
    private lateinit var bitmap: Bitmap
    /**
     * View whose crop points onBtnOK and the rotate buttons use. In single mode it is
     * cropImageView. In multi mode it is assigned only in onPageSelected, so it stays
     * uninitialised until a page with a registered view is selected.
     */
    internal lateinit var curCropImageView: CropImageView

    // 按四个裁剪点截取图片，并透视校正为矩形
    private fun cropImage(cropImageView: CropImageView): Bitmap {
        val vb = binding
        // The code reads the four points as a loop from top-left (p0) to top-right (p1),
        // bottom-right (p2) and bottom-left (p3); both the bounding rectangle and the corner
        // offsets below depend on that order. At least four points are required.
        val cropPoints = cropImageView.getCropPoints()
        val bitmap = cropImageView.getBitmap()
        val p0 = cropPoints[0]
        val p1 = cropPoints[1]
        val p2 = cropPoints[2]
        val p3 = cropPoints[3]
        // One pixel wider and taller than the source, so a bounding rectangle whose right or
        // bottom edge equals the source width or height still fits inside bm1 when it is cut out
        // below.
        val bm1 = Bitmap.createBitmap(bitmap.width + 1, bitmap.height + 1, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bm1)
        // 先切图形
        val paint = Paint()
        val path = Path()
        path.moveTo(p0.x.toFloat(), p0.y.toFloat())
        path.lineTo(p1.x.toFloat(), p1.y.toFloat())
        path.lineTo(p2.x.toFloat(), p2.y.toFloat())
        path.lineTo(p3.x.toFloat(), p3.y.toFloat())
        path.close()
        // The path is drawn first, with the default paint, as an opaque filled quadrilateral.
        // SRC_IN then keeps source pixels only where that fill is, so everything outside the frame
        // stays transparent. Swapping the two draws would lose the mask.
        canvas.drawPath(path, paint)
        paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.SRC_IN))
        canvas.drawBitmap(bitmap, 0f, 0f, paint)
        // 再切图不留空余
        val rectResult = Rect(
            p0.x.coerceAtMost(p3.x),
            p0.y.coerceAtMost(p1.y),
            p2.x.coerceAtLeast(p1.x),
            p2.y.coerceAtLeast(p3.y)
        )
        // Cuts bm1 down to the bounding box of the corners. For example, p0(100,120), p1(400,100),
        // p2(420,500) and p3(90,480) give left 90, top 100, right 420 and bottom 500, which is a
        // 330x400 bitmap. createBitmap throws if the box has zero size or reaches outside bm1.
        val bm2 = Bitmap.createBitmap(bm1, rectResult.left, rectResult.top, rectResult.width(), rectResult.height())

        // 四个角在切出的图中的位置
        val cutP0 = Point()
        val cutP1 = Point()
        val cutP3 = Point()
        val cutP2 = Point()
        // Each corner is now moved into the coordinates of the cut-out. In the example, cutP0.x =
        // 100-90 = 10 because p0 lies right of p3, and cutP0.y = 120-100 = 20 because p0 lies
        // below p1.
        cutP0.x = if (p0.x > p3.x) p0.x - p3.x else 0
        cutP0.y = if (p0.y > p1.y) p0.y - p1.y else 0
        // In the example p1.x (400) is not greater than p2.x (420), so cutP1.x = 330-20 = 310,
        // which equals 400-90. cutP1.y is 0 because p1 is the higher top corner.
        cutP1.x = if (p1.x > p2.x) rectResult.width() else rectResult.width() - abs(p2.x - p1.x)
        cutP1.y = if (p0.y > p1.y) 0 else abs(p0.y - p1.y)
        // In the example cutP3.x is 0 because p3 is the leftmost corner. p3.y (480) is not greater
        // than p2.y (500), so cutP3.y = 400-20 = 380, which equals 480-100.
        cutP3.x = if (p0.x > p3.x) 0 else abs(p0.x - p3.x)
        cutP3.y = if (p3.y > p2.y) rectResult.height() else rectResult.height() - abs(p2.y - p3.y)
        // In the example p2 is both the rightmost and the lowest corner, so cutP2 takes the full
        // width and height and becomes (330,400).
        cutP2.x = if (p1.x > p2.x) rectResult.width() - abs(p2.x - p1.x) else rectResult.width()
        cutP2.y = if (p3.y > p2.y) rectResult.height() - abs(p2.y - p3.y) else rectResult.height()
        // Debug output of the cut-out size and the four corner positions, logged at error level
        // under the tag "stk".
        Log.e("stk", bm2.width.toString() + "x" + bm2.height)
        Log.e("stk", "cutPoints=$cutP0 $cutP1 $cutP2 $cutP3 ")
        // Source corners go in the same clockwise order as the destination corners below
        // (top-left, top-right, bottom-right, bottom-left); pairing them in any other order would
        // mirror or twist the output.
        val src = FloatArray(8)
        val bm2Width = bm2.width.toFloat()
        val bm2Height = bm2.height.toFloat()
        src[0] = cutP0.x.toFloat()
        src[1] = cutP0.y.toFloat()
        src[2] = cutP1.x.toFloat()
        src[3] = cutP1.y.toFloat()
        src[4] = cutP2.x.toFloat()
        src[5] = cutP2.y.toFloat()
        src[6] = cutP3.x.toFloat()
        src[7] = cutP3.y.toFloat()
        val dst = FloatArray(8) // 将bitmap矩形映射为整个方形
        dst[0] = 0f
        dst[1] = 0f
        dst[2] = bm2Width
        dst[3] = 0f
        dst[4] = bm2Width
        dst[5] = bm2Height
        dst[6] = 0f
        dst[7] = bm2Height
        // With four point pairs, setPolyToPoly builds a perspective transform. In the example it
        // maps (10,20)→(0,0), (310,0)→(330,0), (330,400)→(330,400) and (0,380)→(0,400), so the
        // framed quadrilateral fills the whole cut-out.
        val matrix = Matrix()
        matrix.setPolyToPoly(src, 0, dst, 0, 4)
        // The output keeps the size of the bounding box (330x400 in the example), not the lengths
        // of the quadrilateral's sides. Anything mapped outside it is clipped.
        val blank = Bitmap.createBitmap(bm2.width, bm2.height, Bitmap.Config.ARGB_8888)
        val canvas2 = Canvas(blank)
        // The mesh vertices sit on an undistorted grid over bm2, so drawBitmapMesh draws bm2
        // unchanged and all of the warping comes from the matrix concatenated onto the canvas.
        // Both colour arrays are null and both offsets are 0.
        canvas2.concat(matrix)
        canvas2.drawBitmapMesh(
            bm2,
            WIDTH_BLOCK,
            HEIGHT_BLOCK,
            generateVertices(bm2.width, bm2.height),
            0,
            null,
            0,
            null
        )
        // A new ARGB_8888 bitmap; the intermediate bm1 and bm2 are not kept.
        return blank
    }

    /**
     * 获取新的顶点坐标
     */
    private fun generateVertices(widthBitmap: Int, heightBitmap: Int): FloatArray {
        // One x,y pair for each grid point: (40+1)*(40+1)*2 = 3362 floats, which is what
        // drawBitmapMesh expects for a 40x40 mesh read from offset 0.
        val verts = FloatArray((WIDTH_BLOCK + 1) * (HEIGHT_BLOCK + 1) * 2)
        val w = widthBitmap.toFloat()
        val h = heightBitmap.toFloat()
        // Cell size. For a 330-pixel-wide bitmap, dw = 330/40 = 8.25, so the columns are at 0,
        // 8.25, 16.5 … 330.
        val dw = w / WIDTH_BLOCK
        val dh = h / HEIGHT_BLOCK
        var index = 0
        // Row-major order, y outer and x inner, matching the order in which drawBitmapMesh reads
        // vertices. Index runs from 0 to 1680 and writes positions 2*index and 2*index+1.
        for (y in 0..HEIGHT_BLOCK) {
            val fy = dh * y
            for (x in 0..WIDTH_BLOCK) {
                val fx = dw * x
                verts[index * 2] = fx
                verts[index * 2 + 1] = fy
                index += 1
            }
        }
        // Vertices lie exactly on bm2's own pixel grid, which is why the mesh adds no distortion.
        return verts
    }

    /**
     * Runs once per activity. It publishes this instance to the companion, wires the buttons,
     * picks single-image or multi-page mode from the ToolUtil statics, and adjusts labels for the
     * current cameraType.
     */
    override fun initData() {
        setStatusBar(1)
        // Stored so that finishCropActivity can close this screen from elsewhere; onDestroy clears
        // it again.
        cropActivity = this
        val vb = binding
        val activity = this
        // The back button only finishes after the user confirms in ConfirmDialog. Taps that
        // FastClickUtil reports as too quick are ignored, so repeated taps do not stack dialogs.
        vb.btnBack.setOnClickListener {
            if (FastClickUtil.isFastClick()) return@setOnClickListener
            ConfirmDialog(
                activity,
                content = "返回将丢失此图片，是否继续?",
                okStr = "确定",
                noStr = "取消",
                onConfirm = {
                    activity.finish()
                },
                onCancel = {
                }
            ).show()
        }
        vb.btnRotLeft.setOnClickListener(this)
        vb.btnRotRight.setOnClickListener(this)
        vb.btnRotReset.setOnClickListener(this)
        vb.btnOk.setOnClickListener(this)
        vb.btnUnlock.setOnClickListener(this)

        // Reset per instance, because onBtnOK uses slot indices into this array in multi-image
        // mode.
        multiResultArray = JSONArray()
        // A non-null single bitmap takes priority. Otherwise bitmapArrayStatic must be non-null
        // and non-empty, or the !! and [0] below throw.
        val oneBitmap = ToolUtil.bitmapStatic

        if (oneBitmap != null) { // 显示单张图
            isSingleImage = true
            bitmap = oneBitmap
            vb.cropViewPager.setVisibility(View.GONE)
            curCropImageView = vb.cropImageView
            // runOnUiThread runs the block immediately when the caller is already on the main
            // thread, and posts it otherwise.
            runOnUiThread {
                vb.cropImageView.setImageToCrop(bitmap)
            }
            // The pager is shared through ToolUtil only in multi-page mode; single mode clears any
            // pager left from an earlier screen.
            ToolUtil.cropViewPager = null
            vb.textTip.setVisibility(View.VISIBLE)
            vb.layerPageTip.setVisibility(View.GONE)
        } else { // 从多张图中选一张
            // The first page's bitmap is used until onPageSelected finds a registered view and
            // replaces it.
            bitmap = ToolUtil.bitmapArrayStatic!![0]
            vb.cropImageView.setVisibility(View.INVISIBLE)
            // One Int placeholder 0 per page. Both onPageSelected and multiCropImageList treat 0
            // as "no view yet" and anything else as a CropImageView. The same list instance is
            // passed to CropAdapter.
            cropViewList = JSONArray()
            for (item in ToolUtil.bitmapArrayStatic!!) {
                cropViewList.add(0)
            }
            cropAdapter = CropAdapter(cropViewList)
            vb.cropViewPager.setAdapter(cropAdapter)
            // -1 is ViewPager2's default offscreen limit, which leaves page retention to the
            // underlying RecyclerView.
            vb.cropViewPager.setOffscreenPageLimit(-1)
            cropAdapter.setList(ToolUtil.bitmapArrayStatic!!.toMutableList())
            ToolUtil.cropViewPager = vb.cropViewPager
            vb.cropViewPager.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
                // If the slot for the selected page still holds 0, the callback returns early,
                // leaving bitmap, curCropImageView and the page label as they were.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    val curView = cropViewList[position]
                    if (curView == 0) return
                    bitmap = (curView as CropImageView).getBitmap()
                    curCropImageView = curView as CropImageView // 保存当前的CropImageView
                    // Label format is one-based current page over total, for example "2/5".
                    vb.textPage.setText( "" + (vb.cropViewPager.getCurrentItem() + 1) + '/' + cropAdapter.data.size)
                }
            })
            vb.textTip.setVisibility(View.GONE)
            vb.layerPageTip.setVisibility(View.VISIBLE)
            // The page buttons are wired only in multi-page mode, which keeps their handlers from
            // touching cropAdapter when it is uninitialised in single mode.
            vb.btnPageLeft.setOnClickListener(this)
            vb.btnPageRight.setOnClickListener(this)
            vb.textPage.setText("1/" + cropAdapter.data.size)
        }

        // The scanning overlay and the result views start hidden; onBtnOK shows them later.
        vb.scanView.setVisibility(View.GONE)
        vb.layerScan.setVisibility(View.GONE)

        vb.layerResult.setVisibility(View.GONE)
        vb.resultImageView.setVisibility(View.GONE)

        // Only these three types change the tip and scan texts. The card type also swaps the OK
        // button icon; every other type keeps the layout defaults.
        if (cameraType == ScannerConfig.TYPE_SCAN_NUM) { // 计数仪
            vb.textScan.setText("正在计数中，请稍候...")
        } else if (cameraType == ScannerConfig.TYPE_TRANS) { // 翻译仪
            vb.textTipScan.setText("请框出要翻译的范围")
        } else if (cameraType == ScannerConfig.TYPE_CARD) { // 扫描
            vb.textTip.setText("请框出要扫描的范围")
            vb.textTipScan.setText("请框出要扫描的范围")
            vb.btnOk.setImageResource(R.drawable.crop_ok)
        }
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy so that finishCropActivity no longer reaches this
        // instance.
        cropActivity = null
        super.onDestroy()
    }

    /**
     * Draws a red 5-pixel outline for each ML Kit bounding box on a mutable copy of the
     * straightened image. It shows the copy in resultImageView and returns it for ResultActivity;
     * the input bitmap is left unchanged. With an empty list it returns a plain copy.
     */
    private fun drawBoundingBoxes(stretchBitmap: Bitmap, objects: List<DetectedObject>): Bitmap {
        // 用于ML Kit返回的每一项物体的边界框，在其对应的原图位置上绘制一个矩形箱子
        val newBitmap = stretchBitmap.copy(Bitmap.Config.ARGB_8888, true) // 原bitmap的位图配置无法改变，故创建一个新的
        val canvas = Canvas(newBitmap)

        val paint = Paint()
        paint.color = Color.RED
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 5f

        for (obj in objects) { // 遍历所有物体，并分别绘制箱子
            val boundingBox = obj.boundingBox
            canvas.drawRect(boundingBox, paint)
        }
        // Showing the image here is a side effect; the returned copy is the one passed on to
        // ResultActivity.
        binding.resultImageView.setImageBitmap(newBitmap)

        return newBitmap
    }

    /**
     * Keeps scanView and layerScan in step. Every failure path in onBtnOK and onQuerySuccess calls
     * this with false to stop the scanning overlay.
     */
    private fun setScanVisible(bVisible: Boolean) {
        val vb = binding
        if (bVisible) {
            vb.scanView.setVisibility(View.VISIBLE)
            vb.layerScan.setVisibility(View.VISIBLE)
        } else {
            vb.scanView.setVisibility(View.GONE)
            vb.layerScan.setVisibility(View.GONE)
        }
    }

    /**
     * Recomputed on each read, so every access runs cropImage again for each page with a view. In
     * single mode cropViewList is never initialised and the result is an empty array.
     */
    private val multiCropImageList: JSONArray
        get() {
            val bitmapCropList = JSONArray()
            if (this::cropViewList.isInitialized) {
                for (i in cropViewList.indices) {
                    val cropView = cropViewList[i]
                    // Pages whose view never appeared fall back to the original bitmap at the same
                    // index, so the output has the same size and order as bitmapArrayStatic.
                    if (cropView == 0) {
                        bitmapCropList.add(ToolUtil.bitmapArrayStatic!![i])
                    } else {
                        val cropImageView = cropView as CropImageView
                        // 能正确裁剪则取裁剪结果，否则取原图
                        if (cropImageView.canRightCrop()) {
                            val bitmapCrop = cropImage(cropImageView)
                            bitmapCropList.add(bitmapCrop)
                        } else {
                            bitmapCropList.add(ToolUtil.bitmapArrayStatic!![i])
                        }
                    }
                }
            }
            return bitmapCropList
        }

    /**
     * Rotation and reset act on the current page only. Paging moves the pager and refreshes the
     * label; the other buttons go to onBtnOK or the recharge flow.
     */
    override fun onClick(v: View) {
        val vb = binding
        val id = v.getId()

        if (id == R.id.btnRotLeft) { // 左旋转
            // The rotation is applied to the stored bitmap, so successive turns add up: two left
            // turns give -180°.
            bitmap = ToolUtil.rotateBitmap(bitmap, -90.0f);
            curCropImageView.setImageToCrop(bitmap)
        } else if (id == R.id.btnRotRight) { // 右旋转
            bitmap = ToolUtil.rotateBitmap(bitmap, 90.0f);
            curCropImageView.setImageToCrop(bitmap)
        } else if (id == R.id.btnRotReset) { // 旋转复位
            // Reloads the stored bitmap into the view. Rotations already applied to bitmap remain.
            curCropImageView.setImageToCrop(bitmap)
        } else if (id == R.id.btnOk) { // 确定裁减
            onBtnOK()
        } else if (id == R.id.btnUnlock) { // 解锁
            // Opens the recharge flow for the current cameraType and passes a CropActivityCallback
            // built from the binding and this activity.
            UserData.startRecharge(this, cameraType, CropActivityCallback(vb, this))
        } else if (id == R.id.btnPageLeft) { // 上一页
            // Guards the lower bound; the label is refreshed here because onPageSelected skips the
            // refresh when the page has no registered view.
            if (vb.cropViewPager.getCurrentItem() > 0) {
                vb.cropViewPager.setCurrentItem(vb.cropViewPager.getCurrentItem() - 1)
                vb.textPage.setText("" + (vb.cropViewPager.getCurrentItem() + 1) + '/' + cropAdapter.data.size)
            }
        } else if (id == R.id.btnPageRight) { // 下一页
            // Guards the upper bound: with 5 pages the last valid index is 4.
            if (vb.cropViewPager.getCurrentItem() < cropAdapter.data.size - 1) {
                vb.cropViewPager.setCurrentItem(vb.cropViewPager.getCurrentItem() + 1)
                vb.textPage.setText("" + (vb.cropViewPager.getCurrentItem() + 1) + '/' + cropAdapter.data.size)
            }
        }
    }

    // 多图判断
    private lateinit var cropAdapter: CropAdapter
    /**
     * Each entry is either 0 or a CropImageView, one per source image, in page order.
     */
    private lateinit var cropViewList: JSONArray

    /**
     * Set just before every launch of ResultActivity and checked first on each path, so late ML
     * Kit or network callbacks cannot open a second result screen.
     */
    var isShowResult = false // 是否已经显示结果
    /**
     * In multi-image recognition this holds one slot per submitted page. A slot stays "" until its
     * reply has been formatted.
     */
    private var multiResultArray = JSONArray()

    /**
     * Straightens the frame on the current view, then branches on VIP status and cameraType. If
     * the view cannot crop, nothing else happens apart from a toast.
     */
    fun onBtnOK() {
        val vb = binding
        val canCrop = curCropImageView.canRightCrop()
        if (!canCrop) {
            toast("图片裁剪失败")
            return
        }
        // Card scan hands off at once without the scanning animation; every other type shows it
        // while it waits.
        if (cameraType != ScannerConfig.TYPE_CARD) {
            setScanVisible(true)
        }
        // Only the current view is cropped here. Multi-page branches crop the other pages through
        // multiCropImageList.
        val stretchBitmap = cropImage(curCropImageView)
        // scanType is passed to scan and selects the recognition kind by cameraType. Types not listed
        // keep 1.
        var scanType = 1 // 通用文字识别
        if (cameraType == ScannerConfig.TYPE_ID) {
            scanType = 10
        } else if (cameraType == ScannerConfig.TYPE_QR_CODE) {
            scanType = 5
        } else if (cameraType == ScannerConfig.TYPE_BANK) {
            scanType = 11
        } else if (cameraType == ScannerConfig.TYPE_CAR) {
            scanType = 14
        } else if (cameraType == ScannerConfig.TYPE_CAR_NUM) {
            scanType = 6
        } else if (cameraType == ScannerConfig.TYPE_SEAL) {
            scanType = 7
        } else if (cameraType == ScannerConfig.TYPE_FINANCE) {
            scanType = 8
        } else if (cameraType == ScannerConfig.TYPE_RECEIPT) {
            scanType = 9
        } else if (cameraType == ScannerConfig.TYPE_WRITE) {
            scanType = 2
        }
        // Locked path: after 3000 ms the blurred straightened image replaces the crop view and
        // layerResult is shown. No detection or network request is made, and isShowResult is not
        // set.
        if (!UserData.getInstance().isVip && !AppConfig.getFreeTrial(cameraType)) { // 会员解锁才能看
            Handler(Looper.getMainLooper()).postDelayed({
                vb.resultImageView.setVisibility(View.VISIBLE)
                curCropImageView.setVisibility(View.GONE)
                Blurry.with(this)
                    .from(stretchBitmap)
                    .into(vb.resultImageView)
                vb.layerInfo.setVisibility(View.INVISIBLE)
                vb.layerResult.setVisibility(View.VISIBLE)
                vb.scanView.setVisibility(View.GONE)
            }, 3000)
        } else {
            // The straightened image is shown in the crop view while detection or recognition
            // runs.
            curCropImageView.setImageToCrop(stretchBitmap)
            if (cameraType == ScannerConfig.TYPE_SCAN_NUM) { // 计数仪
                // Counting starts after a fixed 3000 ms delay, during which the scanning overlay
                // is visible.
                Handler(Looper.getMainLooper()).postDelayed({
                    // SINGLE_IMAGE_MODE together with enableMultipleObjects lets one still image
                    // report several objects, and each of them counts.
                    val options = ObjectDetectorOptions.Builder()
                        .setDetectorMode(ObjectDetectorOptions.SINGLE_IMAGE_MODE)
                        .enableMultipleObjects() // 识别多个
                        .build()
                    val objectDetector = ObjectDetection.getClient(options)
                    // 用于目标检测的输入图像，旋转角度为0
                    val image = InputImage.fromBitmap(stretchBitmap, 0)
                    // 检测图像中的物体
                    objectDetector.process(image)
                        .addOnSuccessListener { results ->
                            // 返回物体的总数目
                            val itemCount = results.size
                            // Boxes are drawn before the isShowResult check, so the preview
                            // updates even if a result was already shown.
                            val newBitmap = drawBoundingBoxes(stretchBitmap, results)
                            if (isShowResult) return@addOnSuccessListener
                            isShowResult = true
                            ResultActivity.actionStart(
                                this,
                                cameraType,
                                newBitmap,
                                null,
                                itemCount,
                                "",
                                "",
                                ""
                            )
                            // finishCallback runs before finish(), so the caller reacts while this
                            // activity is still alive.
                            finishCallback()
                            finish()
                        }.addOnFailureListener { _ ->
                            toast("检测失败")
                            setScanVisible(false)
                        }.addOnCompleteListener { objectDetector.close() }
                }, 3000)
            } else if (cameraType == ScannerConfig.TYPE_PDF) {
                // PDF mode needs no recognition; the straightened bitmap goes straight to
                // ResultActivity.
                if (isShowResult) return
                isShowResult = true
                ResultActivity.actionStart(
                    this,
                    cameraType,
                    stretchBitmap,
                    null,
                    0,
                    "",
                    "",
                    ""
                )
                finish()
            } else if (cameraType == ScannerConfig.TYPE_CARD) { // 扫描
                if (isShowResult) return
                isShowResult = true
                // Single-image mode passes the one straightened bitmap. Multi-page mode passes
                // every page, cropped or original, as a list and no single bitmap.
                if (isSingleImage) {
                    ResultActivity.actionStart(
                        this,
                        cameraType,
                        stretchBitmap,
                        null,
                        0,
                        "",
                        "",
                        ""
                    )
                } else {
                    val bitmapCropList = multiCropImageList
                    ResultActivity.actionStart(
                        this,
                        cameraType,
                        null,
                        bitmapCropList,
                        0,
                        "",
                        "",
                        ""
                    )
                }

                finishCallback()
            } else if (cameraType == ScannerConfig.TYPE_MORE) { // 多图片识别
                // Clears slots left from an earlier tap, then crops every page and sends one
                // request per page.
                multiResultArray.clear()
                val bitmapCropList = multiCropImageList
                for (item in bitmapCropList) {
                    val bitmapCrop = item as Bitmap
                    val encode = ToolUtil.encodeImage(bitmapCrop)
                    // A page whose encoding comes back empty is skipped and gets no slot, so it
                    // can never hold up completion.
                    if (encode == "") continue
                    multiResultArray.add("")
                    // Captured per request so that replies arriving in any order fill the right
                    // slot. With three pages and the second failing to encode, the first and third
                    // get slots 0 and 1.
                    val index = multiResultArray.size - 1
                    val callback = object : HttpUtil.HttpUtilCallback {
                        override fun onSuccess(code: Int, res: String) {
                            // The full bitmap list, including skipped pages, goes with each reply
                            // for the final ResultActivity launch.
                            onQuerySuccess(res, true, null, index, bitmapCropList)
                        }

                        override fun onFailed(code: Int, e: Throwable) {
                            // Network callbacks are not on the main thread, so the UI change is
                            // posted. Other page requests are not cancelled.
                            runOnUiThread {
                                setScanVisible(false)
                                this@CropActivity.toast("网络请求失败，请稍后再试！")
                            }
                        }
                    }
                    // The second argument is always "" and scanType comes from the cameraType
                    // mapping above; the reply arrives through callback.
                    HXCurrencySDK.getInstance().scan(encode, "", scanType, callback)
                }
            } else {
                val stretchBase64Img = ToolUtil.encodeImage(stretchBitmap)
                // An empty Base64 string is treated as a local processing failure, and no request
                // is sent.
                if (stretchBase64Img == "") {
                    toast("图片处理失败")
                    setScanVisible(false)
                    return
                }
                val callback = object : HttpUtil.HttpUtilCallback {
                    override fun onSuccess(code: Int, res: String) {
                        // -1 and null mark a single query; onQuerySuccess ignores both in that
                        // case.
                        onQuerySuccess(res, false, stretchBitmap, -1, null)
                    }

                    override fun onFailed(code: Int, e: Throwable) {
                        runOnUiThread {
                            this@CropActivity.toast("网络请求失败，请稍后再试！")
                            setScanVisible(false)
                        }
                    }
                }
                HXCurrencySDK.getInstance().scan(stretchBase64Img, "", scanType, callback)
            }
        }
    }

    /**
     * Turns one recognition reply into display text on the main thread. It requires errorCode 0
     * and a non-empty rj, parses rj as a JSON object, checks the key each type needs, formats the
     * text, and then either opens ResultActivity or, in multi-image mode, stores the text in its
     * slot and opens ResultActivity once every slot is filled.
     */
    private fun onQuerySuccess(
        res: String,
        isMultiQuery: Boolean,
        resultBitmap: Bitmap?,
        queryIndex: Int,
        resultBitmapArray: JSONArray?
    ) {
        ILog.i("scan-response:$res")
        // 回调里面线程独立，返回主线程才能显示Toast
        runOnUiThread {
            // The envelope is parsed into ScanResp; the payload is in rj as a JSON string and is
            // parsed again below.
            val resp =
                JsonUtil.parseObject(res, ScanResp::class.java)
            if (resp.errorCode == 0) {
                var resultText = resp.rj
                if (resultText == null || resultText.isEmpty()) {
                    setScanVisible(false)
                    toast("识别错误，请稍后再试")
                    return@runOnUiThread
                }
                val jo = JSONObject.parseObject(resultText)
                // For ID cards only the presence of Name is checked; resultText stays the raw rj
                // JSON.
                if (cameraType == ScannerConfig.TYPE_ID) { // 身份证
                    if (jo == null || jo.isEmpty() || !jo.containsKey("Name")) {
                        setScanVisible(false)
                        toast("识别身份证数据出错")
                        return@runOnUiThread
                    }
                } else if (cameraType == ScannerConfig.TYPE_BANK) { // 银行卡
                    if (jo == null || jo.isEmpty() || !jo.containsKey("CardNo")) {
                        setScanVisible(false)
                        toast("识别银行卡数据出错")
                        return@runOnUiThread
                    }
                } else if (cameraType == ScannerConfig.TYPE_CAR) { // 行驶证
                    if (jo == null || jo.isEmpty() || !jo.containsKey("Name")) {
                        setScanVisible(false)
                        toast("识别行驶证数据出错")
                        return@runOnUiThread
                    }
                } else if (cameraType == ScannerConfig.TYPE_CAR_NUM) { // 车牌
                    if (jo == null || jo.isEmpty() || !jo.containsKey("Number")) {
                        setScanVisible(false)
                        toast("识别车牌数据出错")
                        return@runOnUiThread
                    }
                    // Two lines: the Color value followed by 牌, then the Number value.
                    resultText = jo.getString("Color") + "牌" + System.lineSeparator() + jo.getString("Number")
                } else if (cameraType == ScannerConfig.TYPE_SEAL) { // 印章
                    if (jo == null || jo.isEmpty() || !jo.containsKey("SealShape")) {
                        setScanVisible(false)
                        toast("识别印章数据出错")
                        return@runOnUiThread
                    }
                    // SealShape 0 to 4 pick a shape name; any other value leaves the bare "类型:"
                    // prefix.
                    var text = "类型:"
                    val iSealShape = jo.getInteger("SealShape")
                    if (iSealShape == 0) {
                        text = "类型:圆形印章"
                    } else if (iSealShape == 1) {
                        text = "类型:椭圆形印章"
                    } else if (iSealShape == 2) {
                        text = "类型:方形印章"
                    } else if (iSealShape == 3) {
                        text = "类型:菱形印章"
                    } else if (iSealShape == 4) {
                        text = "类型:三角形印章"
                    }
                    // Shape line, then SealBody, then each OtherTexts entry on its own line, each
                    // ending with a line separator.
                    resultText = text + System.lineSeparator() + jo.getString("SealBody") + System.lineSeparator()
                    val jaOtherTexts = jo.getJSONArray("OtherTexts")
                    val iter = jaOtherTexts.iterator()
                    while (iter.hasNext()) {
                        resultText = resultText + iter.next() + System.lineSeparator()
                    }
                } else if (cameraType == ScannerConfig.TYPE_FINANCE) { // 财务票据
                    if (jo == null || jo.isEmpty() || !jo.containsKey("MixedInvoiceItems")) {
                        setScanVisible(false)
                        toast("识别财务票据数据出错")
                        return@runOnUiThread
                    }
                    // A present but empty MixedInvoiceItems array is rejected the same way as a
                    // missing key.
                    val jaMixedInvoiceItems = jo.getJSONArray("MixedInvoiceItems")
                    if (jaMixedInvoiceItems == null || jaMixedInvoiceItems.isEmpty() || jaMixedInvoiceItems.size == 0) {
                        setScanVisible(false)
                        toast("识别财务票据数据出错")
                        return@runOnUiThread
                    }
                    resultText = ""
                    // Each invoice gets its type line, then fields for the first matching kind in
                    // this fixed order: VAT electronic, train, quota, taxi, air, machine-printed,
                    // toll, other. An item with no SingleInvoiceInfos or no known kind contributes
                    // only its type line.
                    for (item in jaMixedInvoiceItems) {
                        val itemInfo = item as JSONObject
                        resultText += "发票类型:" + itemInfo.getString("TypeDescription") + System.lineSeparator()
                        if (itemInfo.containsKey("SingleInvoiceInfos")) {
                            if (itemInfo.getJSONObject("SingleInvoiceInfos")
                                    .containsKey("VatElectronicCommonInvoice")
                            ) {
                                val cit = itemInfo.getJSONObject("SingleInvoiceInfos")
                                    .getJSONObject("VatElectronicCommonInvoice")
                                resultText += "发票代码:" + cit.getString("Code") + System.lineSeparator()
                                resultText += "发票号码:" + cit.getString("Number") + System.lineSeparator()
                                resultText += "发票名称:" + cit.getString("Title") + System.lineSeparator()
                                resultText += "价税合计（大写）:" + cit.getString("TotalCn") + System.lineSeparator()
                                resultText += "校验码:" + cit.getString("CheckCode") + System.lineSeparator()
                                resultText += "开票日期:" + cit.getString("Date") + System.lineSeparator()
                                resultText += "购方名称:" + cit.getString("Buyer") + System.lineSeparator()
                                resultText += "购方纳税人识别号:" + cit.getString("BuyerTaxID") + System.lineSeparator()
                                resultText += "购方地址及电话:" + cit.getString("BuyerAddrTel") + System.lineSeparator()
                                resultText += "购方开户行及账号:" + cit.getString("BuyerBankAccount") + System.lineSeparator()
                                resultText += "销售方名称:" + cit.getString("Seller") + System.lineSeparator()
                                resultText += "销售方纳税人识别号:" + cit.getString("SellerTaxID") + System.lineSeparator()
                                resultText += "销售方地址及电话:" + cit.getString("SellerAddrTel") + System.lineSeparator()
                                resultText += "销售方开户行及账号:" + cit.getString("SellerBankAccount") + System.lineSeparator()
                                resultText += "合计金额:" + cit.getString("PretaxAmount") + System.lineSeparator()
                                resultText += "合计税额:" + cit.getString("Tax") + System.lineSeparator()
                                resultText += "价税合计（小写）:" + cit.getString("Total") + System.lineSeparator()
                                // Line items are listed between the totals and MachineCode, four
                                // lines per item.
                                val jaOtherTexts = cit.getJSONArray("VatInvoiceItemInfos")
                                if (jaOtherTexts != null && !jaOtherTexts.isEmpty() && jaOtherTexts.size > 0) {
                                    for (item in jaOtherTexts) {
                                        val itemInfo = item as JSONObject
                                        resultText += "货物名称:" + itemInfo.getString("Name") + System.lineSeparator()
                                        resultText += "金额:" + itemInfo.getString("Total") + System.lineSeparator()
                                        resultText += "税率:" + itemInfo.getString("TaxRate") + System.lineSeparator()
                                        resultText += "税额:" + itemInfo.getString("Tax") + System.lineSeparator()
                                    }
                                }
                                resultText += "机器编号:" + cit.getString("MachineCode") + System.lineSeparator()
                            } else if (itemInfo.getJSONObject("SingleInvoiceInfos")
                                    .containsKey("TrainTicket")
                            ) { // 火车
                                val cit = itemInfo.getJSONObject("SingleInvoiceInfos")
                                    .getJSONObject("TrainTicket")
                                resultText += "号码:" + cit.getString("Number") + System.lineSeparator()
                                resultText += "日期:" + cit.getString("DateGetOn") + System.lineSeparator()
                                resultText += "时间:" + cit.getString("TimeGetOn") + System.lineSeparator()
                                resultText += "名字:" + cit.getString("Name") + System.lineSeparator()
                                resultText += "目的地:" + cit.getString("StationGetOn") + "-" + cit.getString("StationGetOff") + System.lineSeparator()
                                resultText += "座位:" + cit.getString("Seat") + System.lineSeparator()
                                resultText += "价格:" + cit.getString("Total") + System.lineSeparator()
                                resultText += "序列号:" + cit.getString("SerialNumber") + System.lineSeparator()
                                resultText += "身份证号码:" + cit.getString("UserID") + System.lineSeparator()
                                resultText += "候车室:" + cit.getString("GateNumber") + System.lineSeparator()
                                resultText += "车次:" + cit.getString("TrainNumber") + System.lineSeparator()
                            } else if (itemInfo.getJSONObject("SingleInvoiceInfos")
                                    .containsKey("QuotaInvoice")
                            ) { // 定额发票
                                val cit = itemInfo.getJSONObject("SingleInvoiceInfos")
                                    .getJSONObject("QuotaInvoice")
                                resultText += "类型:" + cit.getString("Title") + System.lineSeparator()
                                resultText += "发票代号:" + cit.getString("Code") + System.lineSeparator()
                                resultText += "发票号码:" + cit.getString("Number") + System.lineSeparator()
                                resultText += "金额:" + cit.getString("Total") + System.lineSeparator()
                                resultText += "金额大写:" + cit.getString("TotalCn") + System.lineSeparator()
                                resultText += "省份:" + cit.getString("Province") + System.lineSeparator()
                            } else if (itemInfo.getJSONObject("SingleInvoiceInfos")
                                    .containsKey("TaxiTicket")
                            ) { // 出租车
                                val cit = itemInfo.getJSONObject("SingleInvoiceInfos")
                                    .getJSONObject("TaxiTicket")
                                resultText += "类型:" + cit.getString("Title") + System.lineSeparator()
                                resultText += "发票代号:" + cit.getString("Code") + System.lineSeparator()
                                resultText += "发票号码:" + cit.getString("Number") + System.lineSeparator()
                                resultText += "日期:" + cit.getString("Date") + System.lineSeparator()
                                resultText += "上车:" + cit.getString("TimeGetOn") + System.lineSeparator()
                                resultText += "下车:" + cit.getString("TimeGetOff") + System.lineSeparator()
                                resultText += "单价:" + cit.getString("Price") + System.lineSeparator()
                                resultText += "里程:" + cit.getString("Mileage") + System.lineSeparator()
                                resultText += "金额:" + cit.getString("Total") + System.lineSeparator()
                                resultText += "位置:" + cit.getString("Place") + System.lineSeparator()
                                resultText += "车号:" + cit.getString("LicensePlate") + System.lineSeparator()
                                resultText += "燃油附加费:" + cit.getString("FuelFee") + System.lineSeparator()
                            } else if (itemInfo.getJSONObject("SingleInvoiceInfos")
                                    .containsKey("AirTransport")
                            ) { // 民航机票
                                val cit = itemInfo.getJSONObject("SingleInvoiceInfos")
                                    .getJSONObject("AirTransport")
                                resultText += "类型:" + cit.getString("Title") + System.lineSeparator()
                                resultText += "电子客票号码:" + cit.getString("Number") + System.lineSeparator()
                                resultText += "验证码:" + cit.getString("CheckCode") + System.lineSeparator()
                                resultText += "印刷序号:" + cit.getString("SerialNumber") + System.lineSeparator()
                                resultText += "日期:" + cit.getString("Date") + System.lineSeparator()
                                resultText += "销售单位代号:" + cit.getString("AgentCode") + System.lineSeparator()
                                resultText += "姓名:" + cit.getString("UserName") + System.lineSeparator()
                                resultText += "有效身份证件号码:" + cit.getString("UserID") + System.lineSeparator()
                                resultText += "填开单位:" + cit.getString("Issuer") + System.lineSeparator()
                                resultText += "票价:" + cit.getString("Fare") + System.lineSeparator()
                                resultText += "燃油附加费:" + cit.getString("FuelSurcharge") + System.lineSeparator()
                                resultText += "民航发展基金:" + cit.getString("AirDevelopmentFund") + System.lineSeparator()
                                resultText += "合计:" + cit.getString("Total") + System.lineSeparator()
                                // Each flight segment adds five lines after the fare totals.
                                val jaOtherTexts = cit.getJSONArray("FlightItems")
                                if (jaOtherTexts != null && !jaOtherTexts.isEmpty() && jaOtherTexts.size > 0) {
                                    for (item in jaOtherTexts) {
                                        val itemInfo = item as JSONObject
                                        resultText += "承运人:" + itemInfo.getString("Carrier") + System.lineSeparator()
                                        resultText += "航班号:" + itemInfo.getString("FlightNumber") + System.lineSeparator()
                                        resultText += "自:" + itemInfo.getString("StationGetOn") + System.lineSeparator()
                                        resultText += "至:" + itemInfo.getString("StationGetOff") + System.lineSeparator()
                                        resultText += "客票级别:" + itemInfo.getString("FareBasis") + System.lineSeparator()
                                    }
                                }
                            } else if (itemInfo.getJSONObject("SingleInvoiceInfos")
                                    .containsKey("MachinePrintedInvoice")
                            ) { // 机打发票
                                val cit = itemInfo.getJSONObject("SingleInvoiceInfos")
                                    .getJSONObject("MachinePrintedInvoice")
                                resultText += "类型:" + cit.getString("Title") + System.lineSeparator()
                                resultText += "发票代号:" + cit.getString("Code") + System.lineSeparator()
                                resultText += "发票号码:" + cit.getString("Number") + System.lineSeparator()
                                resultText += "日期:" + cit.getString("Date") + System.lineSeparator()
                                resultText += "金额:" + cit.getString("Total") + System.lineSeparator()
                                resultText += "金额大写:" + cit.getString("TotalCn") + System.lineSeparator()
                                resultText += "收款单位名称:" + cit.getString("Seller") + System.lineSeparator()
                                resultText += "收款单位纳税人识别号:" + cit.getString("SellerTaxID") + System.lineSeparator()
                                resultText += "收款单位地址电话:" + cit.getString("SellerAddrTel") + System.lineSeparator()
                                resultText += "收款单位银行账号:" + cit.getString("SellerBankAccount") + System.lineSeparator()
                                resultText += "付款单位名称:" + cit.getString("Buyer") + System.lineSeparator()
                                resultText += "付款单位纳税人识别号:" + cit.getString("BuyerTaxID") + System.lineSeparator()
                                resultText += "付款单位地址电话:" + cit.getString("BuyerAddrTel") + System.lineSeparator()
                                resultText += "付款单位银行账号:" + cit.getString("BuyerBankAccount") + System.lineSeparator()
                                resultText += "省份:" + cit.getString("Province") + System.lineSeparator()
                                resultText += "开票人:" + cit.getString("Issuer") + System.lineSeparator()
                                resultText += "复核人:" + cit.getString("Reviewer") + System.lineSeparator()
                                // Each general item adds five lines; a missing or empty array adds
                                // none.
                                val jaOtherTexts = cit.getJSONArray("GeneralMachineItems")
                                if (jaOtherTexts != null && !jaOtherTexts.isEmpty() && jaOtherTexts.size > 0) {
                                    for (item in jaOtherTexts) {
                                        val itemInfo = item as JSONObject
                                        resultText += "项目名字:" + itemInfo.getString("Name") + System.lineSeparator()
                                        resultText += "合计:" + itemInfo.getString("Price") + System.lineSeparator()
                                        resultText += "金额:" + itemInfo.getString("Total") + System.lineSeparator()
                                        resultText += "税率:" + itemInfo.getString("TaxRate") + System.lineSeparator()
                                        resultText += "税:" + itemInfo.getString("Tax") + System.lineSeparator()
                                    }
                                }
                            } else if (itemInfo.getJSONObject("SingleInvoiceInfos")
                                    .containsKey("TollInvoice")
                            ) { // 过路费
                                val cit = itemInfo.getJSONObject("SingleInvoiceInfos")
                                    .getJSONObject("TollInvoice")
                                resultText += "类型:" + cit.getString("Title") + System.lineSeparator()
                                resultText += "发票代号:" + cit.getString("Code") + System.lineSeparator()
                                resultText += "发票号码:" + cit.getString("Number") + System.lineSeparator()
                                resultText += "金额:" + cit.getString("Total") + System.lineSeparator()
                                resultText += "日期:" + cit.getString("Date") + System.lineSeparator()
                                resultText += "时间:" + cit.getString("Time") + System.lineSeparator()
                            } else if (itemInfo.getJSONObject("SingleInvoiceInfos")
                                    .containsKey("OtherInvoice")
                            ) { // 其它
                                val cit = itemInfo.getJSONObject("SingleInvoiceInfos")
                                    .getJSONObject("OtherInvoice")
                                resultText += "类型:" + cit.getString("Title") + System.lineSeparator()
                                resultText += "合计:" + cit.getString("Total") + System.lineSeparator()
                                // Other invoices list their entries as "Name:Value" lines after
                                // the title and total.
                                val jaOtherTexts = cit.getJSONArray("OtherInvoiceListItems")
                                if (jaOtherTexts != null && !jaOtherTexts.isEmpty() && jaOtherTexts.size > 0) {
                                    for (item in jaOtherTexts) {
                                        val itemInfo = item as JSONObject
                                        resultText += itemInfo.getString("Name") + ":" + itemInfo.getString(
                                            "Value"
                                        ) + System.lineSeparator()
                                    }
                                }
                            }
                        }
                    }
                } else if (cameraType == ScannerConfig.TYPE_RECEIPT) { // 医疗发票
                    if (jo == null || jo.isEmpty() || !jo.containsKey("MedicalInvoiceInfos")) {
                        setScanVisible(false)
                        toast("识别医疗发票数据出错")
                        return@runOnUiThread
                    }
                    // Every MedicalInvoiceItems entry of every invoice becomes one "Name Content"
                    // line, in reply order.
                    val jaMedicalInvoiceInfos = jo.getJSONArray("MedicalInvoiceInfos")
                    resultText = ""
                    for (item in jaMedicalInvoiceInfos) {
                        val item = item as JSONObject
                        val jaOtherTexts = item.getJSONArray("MedicalInvoiceItems")
                        for (item in jaOtherTexts) {
                            val itemInfo = item as JSONObject
                            val name = itemInfo.getString("Name")
                            val content = itemInfo.getString("Content")
                            resultText += name + " " + content + System.lineSeparator()
                        }
                    }
                } else if (cameraType == ScannerConfig.TYPE_QR_CODE) { // 二维码
                    if (jo == null || jo.isEmpty() || !jo.containsKey("CodeResults")) {
                        setScanVisible(false)
                        toast("识别身份证数据出错")
                        return@runOnUiThread
                    }
                    // An empty CodeResults array is rejected just like a missing key.
                    val jaCodeResults = jo.getJSONArray("CodeResults")
                    if (jaCodeResults == null || jaCodeResults.isEmpty() || jaCodeResults.size == 0) {
                        setScanVisible(false)
                        toast("识别身份证数据出错2")
                        return@runOnUiThread
                    }
                    resultText = ""
                    // Two lines per code: its type name, then its Url value as the content.
                    for (it in jaCodeResults) {
                        val itemInfo = it as JSONObject
                        val type = itemInfo.getString("TypeName")
                        val url = itemInfo.getString("Url")
                        resultText += "类型:" + type + System.lineSeparator() + "内容:" + url + System.lineSeparator()
                    }
                } else {
                    // Every remaining type is read as general text detection from TextDetections.
                    if (jo == null || jo.isEmpty() || !jo.containsKey("TextDetections")) {
                        setScanVisible(false)
                        toast("识别数据出错2")
                        return@runOnUiThread
                    }
                    val jaTextDetections = jo.getJSONArray("TextDetections")
                    if (jaTextDetections == null || jaTextDetections.isEmpty() || jaTextDetections.size == 0) {
                        setScanVisible(false)
                        toast("识别数据出错3")
                        return@runOnUiThread
                    }
                    resultText = ""
                    var paragNo = 1
                    for (item in jaTextDetections) {
                        val itemInfo = item as JSONObject
                        val detectedText = itemInfo.getString("DetectedText")
                        // Paragraph 1 is assumed when AdvancedInfo or ParagNo is absent.
                        // AdvancedInfo is a JSON string and is parsed separately.
                        var ip = 1
                        if (itemInfo.containsKey("AdvancedInfo")) {
                            val advancedInfo = JSONObject.parseObject(itemInfo.getString("AdvancedInfo"))
                            if (advancedInfo.containsKey("Parag")) {
                                if (advancedInfo.getJSONObject("Parag").containsKey("ParagNo")) {
                                    ip = advancedInfo.getJSONObject("Parag").getInteger("ParagNo")
                                }
                            }
                        }
                        // 段落号变化时换行
                        if (paragNo != ip) {
                            // Only a change of paragraph inserts a line break, and pieces within a
                            // paragraph are joined without spaces. For example, ParagNo 1, 1, 2
                            // with texts "A", "B", "C" give "AB" and "C" on separate lines.
                            resultText += System.lineSeparator()
                            paragNo = ip
                        }
                        resultText += detectedText
                    }
                }
                if (isMultiQuery) {
                    // The slot is filled by queryIndex, so replies may arrive in any order.
                    multiResultArray.set(queryIndex, resultText)
                    // 判断是否已经全部请求到，如果是则显示结果
                    var allFinish = true
                    var allText = ""
                    // Completion means no slot is still "". The texts are joined in slot order
                    // with no separator. With three slots answered in the order 2, 0, 1, only the
                    // last reply launches the result.
                    for (item in multiResultArray) {
                        val item = item as String
                        if (item.length == 0) {
                            allFinish = false
                        }
                        allText += item
                    }
                    if (allFinish) {
                        if (isShowResult) return@runOnUiThread
                        isShowResult = true
                        // The multi result carries every page bitmap from the request and the
                        // joined text, with no single bitmap.
                        ResultActivity.actionStart(
                            this,
                            cameraType,
                            null,
                            resultBitmapArray,
                            0,
                            "",
                            "",
                            allText
                        )
                        finishCallback()
                        finish()
                    }
                } else {
                    if (isShowResult) return@runOnUiThread
                    isShowResult = true
                    ResultActivity.actionStart(
                        this,
                        cameraType,
                        resultBitmap,
                        null,
                        0,
                        "",
                        "",
                        resultText
                    )
                    finishCallback()
                    finish()
                }
            } else {
                // A non-zero errorCode shows the server's errorMessage, or a generic message when
                // that is null.
                setScanVisible(false)
                toast(resp.errorMessage ?: "识别错误，请稍后再试")
            }
        }
    }

    companion object {
        /**
         * Holds the live instance between initData and onDestroy; null at other times.
         */
        var cropActivity: CropActivity? = null
        /**
         * Lets other screens close the crop screen; nothing happens when no instance is
         * registered.
         */
        fun finishCropActivity() {
            if (cropActivity == null) return
            cropActivity?.finish()
        }

        /**
         * Process-wide and read throughout this class. It keeps the value from the most recent
         * actionStart.
         */
        var cameraType = 0
        /**
         * A no-op until actionStart replaces it. It is called after a successful hand-off in the
         * counting, card and recognition paths.
         */
        private var finishCallback: (() -> Unit) = {}
        /* 启动函数 */
        @JvmStatic
        fun actionStart(
            context: Context?,
            type: Int,
            callback: (() -> Unit)
        ) {
            // A null context returns without touching cameraType or finishCallback.
            if (context == null) return
            val intent = Intent(context, CropActivity::class.java)
            // Both statics are written before startActivity, so initData and onBtnOK see the new
            // values. The Intent itself carries no extras.
            cameraType = type
            finishCallback = callback
            context.startActivity(intent)
        }
    }

    /**
     * The mesh has 40x40 cells; with HEIGHT_BLOCK it sets the vertex count in generateVertices and
     * the mesh size given to drawBitmapMesh.
     */
    private val WIDTH_BLOCK = 40
    private val HEIGHT_BLOCK = 40
}
