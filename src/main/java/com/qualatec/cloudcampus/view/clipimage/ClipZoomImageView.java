/*
 * Keeps all movement of the image in one Matrix, scaleMatrix. onGlobalLayout sets the starting
 * scale and position for each new bitmap. onScale (pinch), onTouch (drag) and AutoScaleRunnable
 * (timed steps) each post changes to it. applyMatrix then nudges the image back over the hole
 * before pushing the matrix to the view. setHorizontalPadding must be called before layout,
 * because the hole's size and place are worked out from it on every use.
 */
package com.qualatec.cloudcampus.view.clipimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

/**
 * The image under a {@link ClipImageLayout}'s square hole: it can be moved and pinch- or
 * double-tap-zoomed, but always covers the hole, which is inset by the horizontal padding and
 * centred vertically. {@link #getClipBitmap()} returns what the hole shows.
 */
public class ClipZoomImageView extends ImageView implements ScaleGestureDetector.OnScaleGestureListener,
        View.OnTouchListener, ViewTreeObserver.OnGlobalLayoutListener {
    /** The scale a double tap zooms to; set to twice the initial scale when an image is laid out. */
    static float midScale = 2.0f;

    /** The scale that makes the image just cover the hole. */
    float initScale = 1.0f;
    /**
     * Cleared by AutoScaleRunnable when its zoom finishes.
     */
    boolean isAutoScaling;

    private float maxScale = 4.0f;
    private final Matrix scaleMatrix = new Matrix();
    private final float[] matrixValues = new float[9];
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private int horizontalPadding;
    /**
     * Set by setImageBitmap and consumed by onGlobalLayout, so the start position is computed once
     * per bitmap rather than on every layout pass. It starts true so an image given by the layout
     * is also set up.
     */
    private boolean needsInit = true;
    private float lastX;
    private float lastY;
    private int lastPointerCount;

    public ClipZoomImageView(Context context) {
        this(context, null);
    }

    public ClipZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, this);
        gestureDetector = new GestureDetector(context, new ZoomGestureListener(this));
        setOnTouchListener(this);
    }

    public void setHorizontalPadding(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        needsInit = true;
        requestLayout();
    }

    private int holeSize() {
        // Example: a width of 1080 and padding of 40 give a 1000-pixel hole; with a height of
        // 1600, verticalPadding is 300.
        return getWidth() - 2 * horizontalPadding;
    }

    private int verticalPadding() {
        return (getHeight() - holeSize()) / 2;
    }

    public final float getScale() {
        scaleMatrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Drawable drawable = getDrawable();
        // Before the first layout the width is 0 and the hole would be negative, so setup waits
        // for a later layout pass.
        if (!needsInit || drawable == null || getWidth() == 0) {
            return;
        }
        needsInit = false;
        int dw = drawable.getIntrinsicWidth();
        int dh = drawable.getIntrinsicHeight();
        int hole = holeSize();
        float scale = 1.0f;
        // A side smaller than the hole is scaled up to it; the image is never left smaller.
        if (dw < hole || dh < hole) {
            // Example: an 800x600 image and a 1000 hole give max(1.25, 1.67) = 1.67, so the image
            // becomes 1333x1000. An image with both sides at least the hole keeps scale 1 and is
            // not shrunk.
            scale = Math.max(hole * 1.0f / dw, hole * 1.0f / dh);
        }
        initScale = scale;
        midScale = scale * 2;
        maxScale = scale * 4;
        scaleMatrix.reset();
        scaleMatrix.postTranslate((getWidth() - dw) / 2f, (getHeight() - dh) / 2f);
        scaleMatrix.postScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        setImageMatrix(scaleMatrix);
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        if (getDrawable() == null) {
            return true;
        }
        float scale = getScale();
        float factor = detector.getScaleFactor();
        if ((scale < maxScale && factor > 1.0f) || (scale > initScale && factor < 1.0f)) {
            // Clamps the step so the result lands exactly on a limit. For example, scale 2,
            // maxScale 4 and factor 2.5 give min(2, 2.5) = 2, ending at 4.
            factor = Math.max(initScale / scale, Math.min(maxScale / scale, factor));
            scaleMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
            applyMatrix();
        }
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // An event the gesture detector reports as handled reaches neither the pinch detector nor
        // the drag code.
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        scaleDetector.onTouchEvent(event);
        float x = 0;
        float y = 0;
        int pointerCount = event.getPointerCount();
        // Drags follow the centre of all fingers, so a two-finger pinch also pans by the movement
        // of its midpoint.
        for (int i = 0; i < pointerCount; i++) {
            x += event.getX(i);
            y += event.getY(i);
        }
        x /= pointerCount;
        y /= pointerCount;
        // A change in the number of fingers restarts the drag from the new centre.
        if (pointerCount != lastPointerCount) {
            // Example: a second finger landing 200 pixels to the right moves the centre by 100
            // pixels; resetting here keeps the image from jumping by that amount.
            lastX = x;
            lastY = y;
            lastPointerCount = pointerCount;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (getDrawable() != null) {
                    scaleMatrix.postTranslate(x - lastX, y - lastY);
                    applyMatrix();
                }
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastPointerCount = 0;
                break;
            default:
                break;
        }
        return true;
    }

    /** Moves the image back over the hole where it left part of it uncovered, then shows it. */
    final void applyMatrix() {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            scaleMatrix.mapRect(rect);
            float left = horizontalPadding;
            float right = getWidth() - horizontalPadding;
            float top = verticalPadding();
            float bottom = getHeight() - verticalPadding();
            float dx = 0;
            float dy = 0;
            // Example: a hole left of 40 and an image left of 60 give dx = -20, pulling the
            // image's left edge back to the hole's edge.
            if (rect.left > left) {
                dx = left - rect.left;
            } else if (rect.right < right) {
                dx = right - rect.right;
            }
            if (rect.top > top) {
                dy = top - rect.top;
            } else if (rect.bottom < bottom) {
                dy = bottom - rect.bottom;
            }
            scaleMatrix.postTranslate(dx, dy);
        }
        setImageMatrix(scaleMatrix);
    }

    /** The part of the image inside the hole, as shown. */
    public Bitmap getClipBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        // Renders the view as it is shown into a bitmap the size of the view, so the result has
        // screen resolution, not the image's. It needs a laid-out view, since a zero size makes
        // createBitmap throw.
        draw(new Canvas(bitmap));
        return Bitmap.createBitmap(bitmap, horizontalPadding, verticalPadding(), holeSize(), holeSize());
    }

    /**
     * Zooms step by step around (x, y) towards targetScale, one step per frame, and clears
     * isAutoScaling when there.
     */
    class AutoScaleRunnable implements Runnable {
        static final float BIGGER = 1.07f;
        static final float SMALLER = 0.93f;
        private final float targetScale;
        private final float x;
        private final float y;
        private final float step;

        AutoScaleRunnable(float targetScale, float x, float y) {
            this.targetScale = targetScale;
            this.x = x;
            this.y = y;
            // The direction is fixed at creation; at the target itself it picks SMALLER, and the
            // final correction in run undoes that step.
            this.step = getScale() < targetScale ? BIGGER : SMALLER;
        }

        @Override
        public void run() {
            scaleMatrix.postScale(step, step, x, y);
            applyMatrix();
            float scale = getScale();
            if ((step > 1f && scale < targetScale) || (step < 1f && scale > targetScale)) {
                // About one step per 16 ms frame. For example, going from 1 to 2 takes 11 steps,
                // since 1.07^10 is about 1.97 and 1.07^11 about 2.10.
                postDelayed(this, 16);
            } else {
                // The last step usually overshoots, so this factor lands exactly on targetScale;
                // for example, 2 / 2.10 brings 2.10 back to 2.
                float last = targetScale / scale;
                scaleMatrix.postScale(last, last, x, y);
                applyMatrix();
                isAutoScaling = false;
            }
        }
    }
}
