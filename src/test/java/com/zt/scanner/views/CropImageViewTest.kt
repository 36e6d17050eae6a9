package com.zt.scanner.views

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Point
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CropImageViewTest {
    // A 200x100 bitmap fitted into a 400x400 view is drawn at scale 2 from (0, 100).
    private fun cropView(): CropImageView {
        val view = CropImageView(Robolectric.buildActivity(Activity::class.java).setup().get())
        view.setImageToCrop(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888))
        val spec = View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY)
        view.measure(spec, spec)
        view.layout(0, 0, 400, 400)
        return view
    }

    private fun drag(view: CropImageView, fromX: Float, fromY: Float, toX: Float, toY: Float) {
        val t = SystemClock.uptimeMillis()
        for ((action, x, y) in listOf(Triple(MotionEvent.ACTION_DOWN, fromX, fromY),
                Triple(MotionEvent.ACTION_MOVE, toX, toY), Triple(MotionEvent.ACTION_UP, toX, toY))) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
        }
    }

    @Test
    fun dragMovesTheNearestCornerInBitmapPixelsAndANewImageResetsTheCorners() {
        val view = cropView()
        drag(view, 5f, 105f, 40f, 140f)
        assertArrayEquals(arrayOf(Point(20, 20), Point(200, 0), Point(200, 100), Point(0, 100)), view.getCropPoints())
        drag(view, 395f, 295f, 500f, 500f)
        assertArrayEquals(arrayOf(Point(20, 20), Point(200, 0), Point(200, 100), Point(0, 100)), view.getCropPoints())
        assertTrue(view.canRightCrop())
        view.setImageToCrop(Bitmap.createBitmap(50, 80, Bitmap.Config.ARGB_8888))
        assertArrayEquals(arrayOf(Point(0, 0), Point(50, 0), Point(50, 80), Point(0, 80)), view.getCropPoints())
    }

    @Test
    fun aCornerDraggedPastTheOppositeSideFailsCanRightCrop() {
        val view = cropView()
        drag(view, 400f, 300f, 100f, 150f)
        assertFalse(view.canRightCrop())
    }

    @Test
    fun aMirroredOrTurnedOverFrameFailsCanRightCrop() {
        val view = cropView()
        // the corners change places in pairs, through a free spot, across the middle
        fun swap(x1: Float, y1: Float, x2: Float, y2: Float) {
            drag(view, x1, y1, (x1 + x2) / 2, (y1 + y2) / 2)
            drag(view, x2, y2, x1, y1)
            drag(view, (x1 + x2) / 2, (y1 + y2) / 2, x2, y2)
        }
        swap(0f, 100f, 400f, 100f)
        swap(400f, 300f, 0f, 300f)
        assertArrayEquals(arrayOf(Point(200, 0), Point(0, 0), Point(0, 100), Point(200, 100)), view.getCropPoints())
        assertFalse(view.canRightCrop()) // mirrored: convex, but counter-clockwise
        swap(400f, 100f, 400f, 300f)
        swap(0f, 100f, 0f, 300f)
        assertArrayEquals(arrayOf(Point(200, 100), Point(0, 100), Point(0, 0), Point(200, 0)), view.getCropPoints())
        assertFalse(view.canRightCrop()) // turned over: clockwise, but the cut box is negative
    }
}
