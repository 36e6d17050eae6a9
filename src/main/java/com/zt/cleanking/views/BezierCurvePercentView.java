/*
 * Draws a round progress gauge: a white disc, a colored wave filling it up to the progress
 * fraction of the height, the whole percent as text in the middle, and a colored ring. setProgress
 * sets the level and color and starts an endless animator; each of its frames shifts the wave and
 * redraws. Until setProgress is first called, the wave does not move. onMeasure records the size
 * that onDraw uses for every shape.
 */
package com.zt.cleanking.views;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class BezierCurvePercentView extends View {
    private int viewWidth; // 画布宽
    private int viewHeight; // 画布高

    private int circleColor = Color.parseColor("#FFFFFF");
    private int strokeColor = Color.parseColor("#FD6F5C");
    private int waveColor = Color.parseColor("#FD6F5C");

    private int textColor = Color.parseColor("#000000");

    private float scale = 1;

    private Paint strokePaint; // 圆线画笔
    private Paint circlePaint; // 圆画笔
    private Paint wavePaint; //  波浪画笔
    private Paint textPaint; // 文字画笔
    private float progress = 0.3f; // 进度(0-1)

    private static final int WAVE_AMPLITUDE = 10; // 振幅
    private int waveLength = 66;                 // 波长 ，因为要取整所以不能小于4
    private Path wavePath; // 波浪路径
    private int waveOffset; // 波浪位移
    private ValueAnimator animator; // 波浪动画

    private PorterDuffXfermode srcInMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);

    /**
     * Goes through the two-argument constructor, which creates the paints and the wave path.
     */
    public BezierCurvePercentView(Context context) {
        this(context, null);
    }

    public BezierCurvePercentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The context must be an Activity for this cast. scale is the display width over 1080, so
        // on a 720-pixel display it is about 0.667 and the text size of 42 becomes 28.
        scale = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth() / 1080f;
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(strokeColor);
        strokePaint.setStrokeWidth(3*scale);
        strokePaint.setStyle(Paint.Style.STROKE);

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(circleColor);
        circlePaint.setStyle(Paint.Style.FILL);

        wavePaint = new Paint();
        wavePaint.setAntiAlias(true);
        wavePaint.setColor(waveColor);
        wavePaint.setStyle(Paint.Style.FILL);

        wavePath = new Path();

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setStrokeWidth(2*scale);
        textPaint.setTextSize(42*scale);
        textPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Expects progress from 0 to 1; green is used when topSuccess is true, red otherwise. The old
     * animator is cancelled first, so only one listener writes waveOffset.
     */
    public void setProgress(float progress, boolean topSuccess) {
        this.progress = progress;
        if (topSuccess) {
            strokePaint.setColor(Color.parseColor("#03D086"));
            wavePaint.setColor(Color.parseColor("#03D086"));
        } else {
            strokePaint.setColor(Color.parseColor("#FD6F5C"));
            wavePaint.setColor(Color.parseColor("#FD6F5C"));
        }

        if (animator != null) {
            animator.cancel();
        }
        // Counts from 0 to waveLength over two seconds, linearly and without end. The wave repeats
        // every wavelength, so the jump back to 0 does not show.
        animator = ValueAnimator.ofInt(0, waveLength);
        animator.setDuration(2000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new OffsetUpdateListener());
        animator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts an animator that onDetachedFromWindow cancelled once the view is attached
        // again.
        if (animator != null && !animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The offscreen layer matters because the wave is drawn with SRC_IN, which keeps only wave
        // pixels lying on the disc already in this layer. The fill therefore takes the disc's
        // shape without touching what is behind the view.
        int saveCount = canvas.saveLayer(0, 0, viewWidth, viewHeight, null, Canvas.ALL_SAVE_FLAG);

        // 绘制圆
        canvas.drawCircle(viewWidth / 2, viewHeight / 2, viewWidth / 2 - 3, circlePaint);

        // 初始绘制波浪位置在屏幕外左边
        wavePath.reset();
        // Starts one wavelength left of the view, shifted right by the animated offset; with
        // progress 0.3 and height 200 the surface is at y 140.
        wavePath.moveTo(-waveLength + waveOffset, (1 - progress) * viewHeight);
        // 绘制波浪
        for (int i = -waveLength; i < getWidth() + waveLength; i += waveLength) {
            wavePath.rQuadTo(waveLength / 4, -WAVE_AMPLITUDE, waveLength / 2, 0);
            wavePath.rQuadTo(waveLength / 4, WAVE_AMPLITUDE, waveLength / 2, 0);
        }
        // Drops to the bottom corners so everything below the surface is filled.
        wavePath.lineTo(viewWidth, viewHeight);
        wavePath.lineTo(0, viewHeight);
        wavePath.close();

        // 裁剪的区域为交集，而且显示后来画的
        wavePaint.setXfermode(srcInMode);


        // 绘制波浪路径
        canvas.drawPath(wavePath, wavePaint);

        // Cleared before the text and ring so they draw over the layer normally.
        wavePaint.setXfermode(null);
        // 绘制文字
        Rect textBounds = new Rect();
        // Truncates to a whole percent, so 0.987 shows as 98%.
        String text = (int) (progress * 100) + "%";
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        canvas.drawText(text, viewWidth / 2 - textBounds.width() / 2, viewHeight / 2 + textBounds.height() / 2, textPaint);

        // 绘制圆线
        canvas.drawCircle(viewWidth / 2, viewHeight / 2, viewWidth / 2 - 2, strokePaint);

        canvas.restoreToCount(saveCount);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // onDraw takes the circle's center and radius from these spec sizes.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);

    }

    /**
     * 波形动画监听器
     */
    class OffsetUpdateListener implements ValueAnimator.AnimatorUpdateListener {

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // Each frame stores the current value as the horizontal shift and requests a redraw.
            waveOffset = (int) animation.getAnimatedValue();
            invalidate();
        }
    }

}
