/*
 * Draws its drawable through one Matrix that every gesture edits. fit resets it to a fitted,
 * centred scale, zoomBy scales it around a point, one-finger drags translate it, and keepInView
 * corrects each change so the image covers the view or is centred in it. zoom tracks the scale
 * over the fitted size and must change together with the matrix, because double taps, drags and
 * canScrollHorizontally read it. Touches go to a GestureDetector and a ScaleGestureDetector, whose
 * listeners call back into zoomBy, performClick and performLongClick.
 */
package com.qualatec.cloudcampus.view.gallery.touchview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView whose image is fitted to it and can be pinch-zoomed (up to four times) and, when
 * zoomed, dragged; a double tap zooms to twice or back. While the zoomed image can still move
 * sideways it reports that it can scroll, so a pager around it leaves the drag to it.
 */
public class TouchImageView extends ImageView {
    static final float MAX_ZOOM = 4f;
    static final float DOUBLE_TAP_ZOOM = 2f;

    /**
     * Holds the image's scale and offset in view pixels. The fitted scale is part of it, so zoom 1
     * means the fitted size, not the image's own size.
     */
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    /** The current zoom over the fitted size. */
    float zoom = 1f;
    /**
     * The last pointer position, from which the next drag step's delta is taken.
     */
    private float lastX;
    private float lastY;

    public TouchImageView(Context context) {
        super(context);
        // With ScaleType.MATRIX the view draws with the matrix given to setImageMatrix; other
        // scale types would override it.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new TouchScaleListener(this));
        gestureDetector = new GestureDetector(context, new TouchGestureListener(this));
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // fit runs both on a new drawable and on a size change, so the image is fitted once both a
        // drawable and a size exist. Each call drops any zoom.
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    /** Centres the whole image in the view at zoom 1. */
    private void fit() {
        Drawable drawable = getDrawable();
        // There is nothing to fit without a drawable, before layout (width 0), or for a drawable
        // with no positive intrinsic width, which would break the division below.
        if (drawable == null || getWidth() == 0 || drawable.getIntrinsicWidth() <= 0) {
            return;
        }
        float dw = drawable.getIntrinsicWidth();
        float dh = drawable.getIntrinsicHeight();
        // Example: a 2000x1000 image in a 1080x1920 view gets scale min(0.54, 1.92) = 0.54. That
        // makes it 1080x540, moved down (1920 - 540) / 2 = 690 px to centre it.
        float scale = Math.min(getWidth() / dw, getHeight() / dh);
        matrix.reset();
        matrix.postScale(scale, scale);
        matrix.postTranslate((getWidth() - dw * scale) / 2, (getHeight() - dh * scale) / 2);
        zoom = 1f;
        setImageMatrix(matrix);
    }

    /** Zooms by factor around (x, y), keeping the zoom between 1 and {@link #MAX_ZOOM}. */
    final void zoomBy(float factor, float x, float y) {
        // Example: at zoom 3, a factor of 2 gives target 4, so the factor actually applied is 4/3.
        // At zoom 1, a factor of 0.5 gives target 1 and no change.
        float target = Math.max(1f, Math.min(MAX_ZOOM, zoom * factor));
        factor = target / zoom;
        zoom = target;
        // Scaling about (x, y) keeps the point under the fingers or the tap still, before
        // keepInView shifts the image back into place.
        matrix.postScale(factor, factor, x, y);
        keepInView();
    }

    /**
     * The drawable's bounds mapped through the matrix, in view pixels. Callers must make sure
     * there is a drawable.
     */
    private RectF imageBounds() {
        Drawable drawable = getDrawable();
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        matrix.mapRect(rect);
        return rect;
    }

    /** Centres an image side smaller than the view, and keeps a larger one over the view. */
    private void keepInView() {
        RectF rect = imageBounds();
        float dx = 0;
        float dy = 0;
        // Example: a view 1080 wide and an image 540 wide at left 100 give dx = 270 - 100 = 170,
        // which centres it. An image wider than the view is pulled back only when one of its edges
        // leaves a gap.
        if (rect.width() <= getWidth()) {
            dx = (getWidth() - rect.width()) / 2 - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < getWidth()) {
            dx = getWidth() - rect.right;
        }
        if (rect.height() <= getHeight()) {
            dy = (getHeight() - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < getHeight()) {
            dy = getHeight() - rect.bottom;
        }
        matrix.postTranslate(dx, dy);
        // The matrix was edited in place, so it is set again for the view to draw with the new
        // values.
        setImageMatrix(matrix);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        // At the fitted size the image never scrolls, so a pager around it can take the swipe.
        if (getDrawable() == null || zoom <= 1f) {
            return false;
        }
        RectF rect = imageBounds();
        // A negative direction asks about the left edge: true while that edge is more than 1 px
        // beyond the view's left. The 1 px absorbs float rounding after keepInView.
        return direction < 0 ? rect.left < -1 : rect.right > getWidth() + 1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        // Both detectors see every event, so the double-tap and pinch callbacks run from here,
        // before the drag below.
        gestureDetector.onTouchEvent(event);
        scaleDetector.onTouchEvent(event);
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // Pans only when zoomed in, with one finger and no pinch in progress, so a pinch
                // does not also drag.
                if (zoom > 1f && event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    matrix.postTranslate(x - lastX, y - lastY);
                    keepInView();
                }
                // Updated even when not panning, so the first drag after a pinch does not jump.
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // With two fingers, if the finger at index 0 lifts, the one left is at index 1,
                // otherwise at 0. Dragging resumes from that finger's position instead of jumping.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;
            default:
                break;
        }
        // Always returns true so the view keeps receiving the rest of the gesture.
        return true;
    }
}
