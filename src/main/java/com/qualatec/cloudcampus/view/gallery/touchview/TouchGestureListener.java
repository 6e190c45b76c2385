/*
 * Receives gestures from TouchImageView's GestureDetector and turns them into that view's clicks,
 * long clicks and, through zoomBy, double-tap zooms.
 */
package com.qualatec.cloudcampus.view.gallery.touchview;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Passes taps on a {@link TouchImageView} to its click listeners, and zooms it in or out on a
 * double tap.
 */
class TouchGestureListener extends GestureDetector.SimpleOnGestureListener {
    final TouchImageView view;

    TouchGestureListener(TouchImageView view) {
        this.view = view;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // Fires only once a double tap has been ruled out, so a double tap does not also click.
        return view.performClick();
    }

    @Override
    public void onLongPress(MotionEvent e) {
        view.performLongClick();
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // Example: at zoom 3 the factor is 1/3, which returns to zoom 1. At zoom 1 the factor is
        // 2, and zoomBy clamps the result to MAX_ZOOM.
        float factor = view.zoom > 1f ? 1f / view.zoom : TouchImageView.DOUBLE_TAP_ZOOM;
        view.zoomBy(factor, e.getX(), e.getY());
        return true;
    }
}
