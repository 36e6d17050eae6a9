package com.zt.scanner.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View

/**
 * Scanning overlay: a line that sweeps from top to bottom over and over while the view is shown.
 */
class ScanView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mLineHeight = 3 * resources.displayMetrics.density

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mPaint.shader = LinearGradient(0f, 0f, w.toFloat(), 0f,
            intArrayOf(Color.TRANSPARENT, Color.parseColor("#2E7BFF"), Color.TRANSPARENT), null, Shader.TileMode.CLAMP)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val y = (SystemClock.uptimeMillis() % SWEEP_MS) * height / SWEEP_MS.toFloat()
        canvas.drawRect(0f, y, width.toFloat(), y + mLineHeight, mPaint)
        // onDraw only runs while the view is shown, so the sweep stops when it is hidden.
        postInvalidateOnAnimation()
    }

    companion object {
        private const val SWEEP_MS = 2000L
    }
}
