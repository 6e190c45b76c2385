/*
 * Listener that shows the mark overlay only when the image is at scale 1 and hides it at any other
 * scale, so marks never sit over a zoomed image.
 */
package com.qualatec.cloudcampus.module.homeworkCheck.view;

import android.view.View;

import com.qualatec.appframework.log.AppLogger;

class MatrixScaleListener implements MatrixImageView.ScaleChangeListener {
    final HomeworkCheckDetailLayout layout;

    MatrixScaleListener(HomeworkCheckDetailLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onScaleChanged(float scale) {
        // When the marks are hidden on purpose, scale changes leave them hidden.
        if (layout.checkMarkVisible == true) {
            AppLogger.debug(HomeworkCheckDetailLayout.TAG, "scale onChanged:" + scale);
            // An exact float match, so a scale such as 1.0001 keeps the marks hidden.
            if (scale == 1.0f) {
                layout.checkMarkLayout.setVisibility(View.VISIBLE);
            } else {
                layout.checkMarkLayout.setVisibility(View.GONE);
            }
        }
    }
}
