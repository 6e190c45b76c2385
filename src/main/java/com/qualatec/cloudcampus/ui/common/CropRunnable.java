/*
 * Background save step: compresses the cropped bitmap into a JPEG file, removes the source image
 * if it came from the capture directory, then posts CropFinishRunnable to the UI thread.
 */
package com.qualatec.cloudcampus.ui.common;

import android.graphics.Bitmap;

import com.qualatec.appframework.util.FileUtil;
import com.qualatec.cloudcampus.AppConstants;
import com.qualatec.cloudcampus.util.BitmapUtil;

class CropRunnable implements Runnable {
        final CropClickListener cropTask;

        CropRunnable(CropClickListener cropTask) {
            this.cropTask = cropTask;
        }

        @Override
        public void run() {
            String croppedPath = BitmapUtil.compressAndSave(cropTask.activity.croppedBitmap,
                    FileUtil.getFile(FileUtil.getCropImagePath()), Bitmap.CompressFormat.JPEG, 300);

            //对于裁剪后要替换的图片，将原图片删除。
            if (cropTask.path.substring(0, cropTask.path.lastIndexOf("/")).equals(AppConstants.CAPTURE_DIR_PATH)) {
                // The parent path is the part before the last slash, so a source at
                // CAPTURE_DIR_PATH + "/a.jpg" is deleted and one in any other folder is kept.
                FileUtil.deleteFile(cropTask.path);
            }

            // runOnUiThread is needed because closing the dialog and finishing the activity must
            // happen on the main thread.
            cropTask.activity.runOnUiThread(new CropFinishRunnable(this, croppedPath));
        }
    }
