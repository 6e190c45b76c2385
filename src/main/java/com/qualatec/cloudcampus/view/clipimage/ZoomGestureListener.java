/*
 * Handles double taps on a ClipZoomImageView. A tap below midScale zooms to midScale, and any
 * other tap returns to initScale. Each zoom is a posted AutoScaleRunnable anchored at the tap
 * point, and the shared isAutoScaling flag blocks a new animation while one is running.
 */
package com.qualatec.cloudcampus.view.clipimage;

import android.view.GestureDetector;
import android.view.MotionEvent;

class ZoomGestureListener extends GestureDetector.SimpleOnGestureListener {
    final ClipZoomImageView zoomView;

    ZoomGestureListener(ClipZoomImageView zoomView) {
        this.zoomView = zoomView;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // Taps during an animation are ignored but still consumed, since true is returned.
        if (zoomView.isAutoScaling == false) {
            float x = e.getX();
            float y = e.getY();
            if (zoomView.getScale() < ClipZoomImageView.midScale) {
                // The 16 ms delay is about one frame at 60 Hz.
                zoomView.postDelayed(zoomView.new AutoScaleRunnable(ClipZoomImageView.midScale, x, y), 16);
                zoomView.isAutoScaling = true;
            } else {
                zoomView.postDelayed(zoomView.new AutoScaleRunnable(zoomView.initScale, x, y), 16);
                zoomView.isAutoScaling = true;
            }
        }

        return true;
    }
}
