/*
 * Rotates the image in the crop view by 90 degrees on each tap, so four taps make a full turn.
 */
package com.qualatec.cloudcampus.ui.common;

import android.view.View;

class RotateClickListener implements View.OnClickListener {
    final CropActivity activity;

    RotateClickListener(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.cropImageView.rotateImage(90);
    }
}
