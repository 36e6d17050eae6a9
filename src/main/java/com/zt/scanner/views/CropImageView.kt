package com.zt.scanner.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Point
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView

/**
 * Shows a bitmap with a crop frame of four draggable corners. The corners are kept in bitmap pixels,
 * in the order top-left, top-right, bottom-right, bottom-left.
 */
class CropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private lateinit var mBitmap: Bitmap
    private val mCropPoints = Array(4) { Point() }
    private var mDragIndex = -1
    private val mDensity = resources.displayMetrics.density
    private val mLinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#2E7BFF")
        style = Paint.Style.STROKE
        strokeWidth = 2 * mDensity
    }
    private val mPointPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }

    init {
        // The mapping from bitmap pixels to the view relies on the image matrix of FIT_CENTER.
        scaleType = ScaleType.FIT_CENTER
    }

    fun setImageToCrop(bitmap: Bitmap) {
        mBitmap = bitmap
        setImageBitmap(bitmap)
        mCropPoints[0].set(0, 0)
        mCropPoints[1].set(bitmap.width, 0)
        mCropPoints[2].set(bitmap.width, bitmap.height)
        mCropPoints[3].set(0, bitmap.height)
        invalidate()
    }

    fun getBitmap(): Bitmap = mBitmap

    fun getCropPoints(): Array<Point> = Array(4) { Point(mCropPoints[it]) }

    /**
     * The frame can be cropped when its corners make a convex quadrilateral running clockwise on the
     * screen (not mirrored) and the box that CropActivity cuts from them has a positive size.
     */
    fun canRightCrop(): Boolean {
        for (i in 0 until 4) {
            val a = mCropPoints[i]
            val b = mCropPoints[(i + 1) % 4]
            val c = mCropPoints[(i + 2) % 4]
            val cross = (b.x - a.x).toLong() * (c.y - b.y) - (b.y - a.y).toLong() * (c.x - b.x)
            if (cross <= 0) return false
        }
        val (p0, p1, p2, p3) = mCropPoints
        return minOf(p0.x, p3.x) < maxOf(p1.x, p2.x) && minOf(p0.y, p1.y) < maxOf(p2.y, p3.y)
    }

    private fun bitmapToView(): Matrix {
        val matrix = Matrix()
        val d = drawable ?: return matrix
        matrix.setScale(d.intrinsicWidth.toFloat() / mBitmap.width, d.intrinsicHeight.toFloat() / mBitmap.height)
        matrix.postConcat(imageMatrix)
        matrix.postTranslate(paddingLeft.toFloat(), paddingTop.toFloat())
        return matrix
    }

    private fun viewPoints(): FloatArray {
        val pts = FloatArray(8)
        for (i in 0 until 4) {
            pts[i * 2] = mCropPoints[i].x.toFloat()
            pts[i * 2 + 1] = mCropPoints[i].y.toFloat()
        }
        bitmapToView().mapPoints(pts)
        return pts
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!this::mBitmap.isInitialized) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val pts = viewPoints()
                var best = TOUCH_RADIUS_DP * mDensity
                mDragIndex = -1
                for (i in 0 until 4) {
                    val dist = Math.hypot((pts[i * 2] - event.x).toDouble(), (pts[i * 2 + 1] - event.y).toDouble()).toFloat()
                    if (dist <= best) {
                        best = dist
                        mDragIndex = i
                    }
                }
                if (mDragIndex < 0) return false
                // Keeps a surrounding ViewPager2 from taking the drag as a page swipe.
                parent?.requestDisallowInterceptTouchEvent(true)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                if (mDragIndex < 0) return false
                val inverse = Matrix()
                bitmapToView().invert(inverse)
                val pt = floatArrayOf(event.x, event.y)
                inverse.mapPoints(pt)
                mCropPoints[mDragIndex].set(
                    pt[0].toInt().coerceIn(0, mBitmap.width),
                    pt[1].toInt().coerceIn(0, mBitmap.height)
                )
                invalidate()
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                mDragIndex = -1
                parent?.requestDisallowInterceptTouchEvent(false)
                return true
            }
        }
        return mDragIndex >= 0
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!this::mBitmap.isInitialized) return
        val pts = viewPoints()
        for (i in 0 until 4) {
            val j = (i + 1) % 4
            canvas.drawLine(pts[i * 2], pts[i * 2 + 1], pts[j * 2], pts[j * 2 + 1], mLinePaint)
        }
        for (i in 0 until 4) {
            canvas.drawCircle(pts[i * 2], pts[i * 2 + 1], 8 * mDensity, mPointPaint)
            canvas.drawCircle(pts[i * 2], pts[i * 2 + 1], 8 * mDensity, mLinePaint)
        }
    }

    companion object {
        private const val TOUCH_RADIUS_DP = 40f
    }
}
