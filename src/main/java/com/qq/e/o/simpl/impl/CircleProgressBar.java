package com.qq.e.o.simpl.impl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * The skip ring of the own splash ad: a ring filled to progress (0–100) around the word "跳过".
 */
public class CircleProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;
    private float ringWidth = 5f;
    private boolean solid;
    private boolean textShown;
    private int textColor = Color.WHITE;
    private float textSize = 30f;

    public CircleProgressBar(Context context) {
        super(context);
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(100f, progress));
        invalidate();
    }

    public void setRingWidth(float ringWidth) {
        this.ringWidth = ringWidth;
        invalidate();
    }

    public void setSolid(boolean solid) {
        this.solid = solid;
        invalidate();
    }

    public void setTextShown(boolean textShown) {
        this.textShown = textShown;
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate();
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = ringWidth / 2f;
        oval.set(half, half, getWidth() - half, getHeight() - half);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x88000000);
        canvas.drawOval(oval, paint);
        paint.setStyle(solid ? Paint.Style.FILL : Paint.Style.STROKE);
        paint.setStrokeWidth(ringWidth);
        paint.setColor(Color.WHITE);
        canvas.drawArc(oval, -90f, 360f * progress / 100f, solid, paint);
        if (textShown) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(textColor);
            paint.setTextSize(textSize);
            paint.setTextAlign(Paint.Align.CENTER);
            float y = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText("跳过", getWidth() / 2f, y, paint);
        }
    }
}
