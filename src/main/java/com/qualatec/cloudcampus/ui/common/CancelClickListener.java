/*
 * Wires the crop screen's cancel control to CropActivity.cancelCrop, which returns RESULT_CANCELED
 * to the caller and closes the screen.
 */
package com.qualatec.cloudcampus.ui.common;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
        final CropActivity activity;

        CancelClickListener(CropActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.cancelCrop();
        }
    }
