/*
 * Turns each pinch step into a TouchImageView.zoomBy call, using that step's scale factor and
 * focus point.
 */
package com.qualatec.cloudcampus.view.gallery.touchview;

import android.view.ScaleGestureDetector;

/**
 * Pinch-zooms a {@link TouchImageView}.
 */
class TouchScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    final TouchImageView view;

    TouchScaleListener(TouchImageView view) {
        this.view = view;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        view.zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
        // Returning true tells the detector the step was used, so the next factor is measured from
        // this point.
        return true;
    }
}
