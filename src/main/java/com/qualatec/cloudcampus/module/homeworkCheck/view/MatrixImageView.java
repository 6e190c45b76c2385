/*
 * onTouchEvent feeds every event to the scale detector, which calls onScale while two fingers
 * pinch; a one-finger move while zoomed in pans the image instead. Both paths change only the
 * image matrix. Every scale change goes through setScale, which keeps scale current and informs
 * both listeners. setBaseMatrix must have been called before zooming out to 1 can return to a
 * fitted image.
 */
package com.qualatec.cloudcampus.module.homeworkCheck.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An image view zoomed by pinching (1 to 4 times) and moved by dragging while zoomed in. It
 * reports each new scale, and holds the touch lock of its pager while zoomed in, so a drag moves
 * the image rather than the page.
 */
public class MatrixImageView extends ImageView
        implements ScaleGestureDetector.OnScaleGestureListener {

    /**
     * Upper clamp on the zoom; the lower clamp in onScale is 1.
     */
    static final float MAX_SCALE = 4f;

    /** The matrix that shows the whole image, kept to return to at scale 1. */
    final Matrix baseMatrix = new Matrix();
    /**
     * Total zoom relative to baseMatrix; 1 means the base matrix is showing.
     */
    float scale = 1f;
    private float lastX;
    private float lastY;
    private final ScaleGestureDetector scaleDetector;
    private ScaleChangeListener scaleListener;
    private TouchLockListener touchLockListener;

    public interface ScaleChangeListener {
        void onScaleChanged(float scale);
    }

    public interface TouchLockListener {
        void lockTouch();

        void unlockTouch();
    }

    public MatrixImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, this);
    }

    public void setMatrixChangedListener(ScaleChangeListener listener) {
        this.scaleListener = listener;
    }

    public void setOnMovingListener(TouchLockListener listener) {
        this.touchLockListener = listener;
    }

    /** Shows the image with matrix at scale 1. */
    void setBaseMatrix(Matrix matrix) {
        baseMatrix.set(matrix);
        setImageMatrix(matrix);
        setScale(1f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees the event first, so isInProgress below already reflects a pinch that
        // this event began or ended.
        scaleDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1
                && !scaleDetector.isInProgress() && scale > 1f) {
            // The pan is the difference from the last recorded point, which is why lastX and lastY
            // are updated on every event, including the first down.
            Matrix matrix = new Matrix(getImageMatrix());
            matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            setImageMatrix(matrix);
        }
        // The last point of the first pointer still down, so a finger lifting does not jump the image.
        int index = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP
                && event.getActionIndex() == 0 ? 1 : 0;
        lastX = event.getX(index);
        lastY = event.getY(index);
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // Example: scale 3 with factor 2 gives 6, clamped to 4; scale 1.2 with factor 0.5 gives
        // 0.6, raised to 1.
        float newScale = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
        if (newScale == 1f) {
            // Reaching 1 restores the base matrix exactly and drops any pan, so the image snaps
            // back to its fitted place.
            setImageMatrix(baseMatrix);
        } else {
            Matrix matrix = new Matrix(getImageMatrix());
            // The matrix already holds the old scale, so only the ratio is applied; going from
            // scale 2 to 3 posts 1.5 about the pinch focus.
            float factor = newScale / scale;
            matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
            setImageMatrix(matrix);
        }
        setScale(newScale);
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning true lets the detector go on and call onScale for this pinch.
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }

    private void setScale(float newScale) {
        scale = newScale;
        if (scaleListener != null) {
            scaleListener.onScaleChanged(scale);
        }
        if (touchLockListener != null) {
            // The pager is locked exactly while the image is zoomed in and unlocked at 1, on every
            // scale change.
            if (scale > 1f) {
                touchLockListener.lockTouch();
            } else {
                touchLockListener.unlockTouch();
            }
        }
    }
}
