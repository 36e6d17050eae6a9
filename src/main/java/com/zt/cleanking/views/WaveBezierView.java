/*
 * Renders a wave that fills the view up to a level set by progress and is masked by a bitmap
 * resource, so it shows only where the bitmap is opaque. onMeasure makes the view square.
 * onSizeChanged builds the path and rectangles and derives the wave level and count, and onDraw
 * traces the wave shifted by waveOffset. startWaveAnimation moves waveOffset through one
 * wavelength each second, redrawing every frame, until stopWaveAnimation cancels it.
 */
package com.zt.cleanking.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.zt.cleanking.R;

public class WaveBezierView extends View {
    private Paint paint;
    // 波长
    private int waveLength;
    // 波形动画
    private ValueAnimator animator;
    // 波浪移动值
    private int waveOffset;
    // 波浪路径
    private Path wavePath;
    // 波形数量
    private int waveCount;
    private int measuredWidth;
    private int padding;
    private int measuredHeight;
    protected Canvas canvas;
    private int viewHeight;
    private int viewWidth;
    private int waveTop;
    protected Bitmap bitmap;
    private Rect srcRect;
    private Rect dstRect;
    protected float progress = 0;
    private int radius = dpToPx(30);

    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    public WaveBezierView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor sets the paint, the bitmap and waveLength.
     */
    public WaveBezierView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(getResources().getColor(R.color.color_white_trans_1));
        paint.setStrokeWidth(2);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);

        // The drawable must be a BitmapDrawable; its bitmap later serves as the mask.
        bitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.btn_img_quan))
                .getBitmap();
        waveLength = 300;
    }

    public WaveBezierView(Context context) {
        super(context);
        init();
    }

    /**
     * 开始波形动画
     */
    public void startWaveAnimation() {
        // A running animation is stopped first, so only one drives the offset.
        stopWaveAnimation();
        // Counts from 0 to waveLength each second, linearly and without end. The pattern repeats
        // every wavelength, so the restart looks continuous.
        animator = ValueAnimator.ofInt(0, waveLength);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new OffsetUpdateListener());
        animator.start();
    }

    /**
     * 停止波形动画
     */
    public void stopWaveAnimation() {
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.canvas = canvas;
        canvas.drawColor(Color.TRANSPARENT);
        // The offscreen layer lets DST_IN below mask only the wave, not whatever the view sits
        // over.
        int saveCount = canvas.saveLayer(0, 0, measuredWidth, measuredHeight, null,
                Canvas.ALL_SAVE_FLAG);
        wavePath.reset();
        wavePath.moveTo(-waveLength + waveOffset, waveTop);

        for (int i = 0; i < waveCount; i++) {
            // Each pass bends toward a control point 30 pixels below the surface, then one 30
            // above, ending at i * waveLength + waveOffset.
            wavePath.quadTo(-waveLength * 3 / 4 + i * waveLength + waveOffset, waveTop + 30,
                    -waveLength / 2 + i * waveLength + waveOffset, waveTop);
            wavePath.quadTo(-waveLength / 4 + i * waveLength + waveOffset, waveTop - 30,
                    i * waveLength + waveOffset, waveTop);
        }
        wavePath.lineTo(viewWidth, viewHeight);
        wavePath.lineTo(0, viewHeight);
        wavePath.close();
        canvas.drawPath(wavePath, paint);

        // DST_IN keeps the wave's color but scales its alpha by the bitmap's, which is stretched
        // from srcRect over the whole view.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(bitmap, srcRect, dstRect, paint);
        paint.setXfermode(null);
        canvas.restoreToCount(saveCount);
    }

    /**
     * 波形动画监听器
     */
    class OffsetUpdateListener implements ValueAnimator.AnimatorUpdateListener {

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            waveOffset = (int) animation.getAnimatedValue();
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredWidth = 2 * radius + getPaddingLeft() + getPaddingRight();
        int desiredHeight = 2 * radius + getPaddingTop() + getPaddingBottom();
        int width = resolveSize(desiredWidth, widthMeasureSpec);
        int height = resolveSize(desiredHeight, heightMeasureSpec);
        // Takes the smaller side to stay square. With 200 by 160 allowed and all padding 10, both
        // sides become 160 and radius becomes 70.
        measuredWidth = measuredHeight = Math.min(width, height);
        padding = Math.min(Math.min(getPaddingLeft(), getPaddingRight()), Math.min(getPaddingTop(), getPaddingBottom()));
        radius = (measuredHeight - 2 * padding) / 2;
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The path and rectangles are built here, which runs before the first onDraw after layout.
        wavePath = new Path();
        viewHeight = h;
        viewWidth = w;
        waveTop = (int) (viewHeight * (1 - progress));
        // 滑动一个波长需要的个数+基础的一个波形 半个波形
        waveCount = (int) Math.round(w / waveLength + 1.5);
        srcRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        dstRect = new Rect(0, 0, viewWidth, viewHeight);
    }

    /**
     * Moves the surface without invalidating, so the change shows on the next redraw, such as the
     * next animation frame. Before the first size change viewHeight is 0, and onSizeChanged later
     * recomputes waveTop from progress.
     */
    public void setProgress(float progress) {
        this.progress = progress;
        waveTop = (int) (viewHeight * (1 - progress));
    }
}
