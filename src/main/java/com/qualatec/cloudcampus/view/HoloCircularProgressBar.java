/*
 * Draws a full ring in the background paint and, over it, an arc in the progress paint whose sweep
 * is 360 degrees times the progress. Both paints share one stroke width, set once from 8 dp.
 * setProgress clamps the value and invalidates, and onDraw works out the square bounds from the
 * current size on every draw.
 */
package com.qualatec.cloudcampus.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A ring that fills clockwise from the top with the progress, a fraction from 0 to 1.
 */
public class HoloCircularProgressBar extends View {
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private final float strokeWidth;
    private float progress;

    public HoloCircularProgressBar(Context context) {
        this(context, null);
    }

    public HoloCircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                getResources().getDisplayMetrics());
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(strokeWidth);
        backgroundPaint.setColor(Color.parseColor("#FFE0E0E0"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setColor(Color.parseColor("#FF33B5E5"));
    }

    /** Sets the filled fraction; values outside 0 to 1 are clamped. */
    public void setProgress(float progress) {
        // For example 1.5 is stored as 1 and -0.2 as 0.
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is centred on the arc's path, so the square is shrunk by one stroke width to
        // keep the stroke inside the view; a 200 by 100 view with a 16 px stroke gets an 84 px
        // square at left 58, top 8.
        float size = Math.min(getWidth(), getHeight()) - strokeWidth;
        float left = (getWidth() - size) / 2;
        float top = (getHeight() - size) / 2;
        bounds.set(left, top, left + size, top + size);
        canvas.drawArc(bounds, 0, 360, false, backgroundPaint);
        // Angle 0 points right and angles grow clockwise, so -90 starts at the top; a progress of
        // 0.25 sweeps 90 degrees to the right-hand side.
        canvas.drawArc(bounds, -90, 360 * progress, false, progressPaint);
    }
}
