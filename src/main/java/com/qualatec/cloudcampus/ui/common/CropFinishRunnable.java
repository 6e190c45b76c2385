/*
 * Last step of a crop, run on the UI thread: closes the progress dialog and returns RESULT_OK with
 * the saved file path.
 */
package com.qualatec.cloudcampus.ui.common;

import android.app.Activity;
import android.content.Intent;

class CropFinishRunnable implements Runnable {

        final CropRunnable cropTask;

        final String croppedPath;

        CropFinishRunnable(CropRunnable cropTask, String croppedPath) {
            this.cropTask = cropTask;
            this.croppedPath = croppedPath;
        }

        @Override
        public void run() {
            // cropTask.cropTask goes from CropRunnable to its CropClickListener to reach the
            // activity.
            cropTask.cropTask.activity.dismissProgressDialog();
            Intent intent = new Intent();
            intent.putExtra(CropActivity.EXTRA_CROPPED_IMAGE_PATH, croppedPath);
            cropTask.cropTask.activity.setResult(Activity.RESULT_OK, intent);
            cropTask.cropTask.activity.finish();
        }
    }
