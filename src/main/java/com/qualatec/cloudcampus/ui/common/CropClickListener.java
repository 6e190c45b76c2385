/*
 * Handles the crop confirm tap: it makes the cropped bitmap on the UI thread, then shows a
 * progress dialog and saves the bitmap on a new thread through CropRunnable.
 */
package com.qualatec.cloudcampus.ui.common;

import android.view.View;

import com.bugtags.library.Bugtags;
import com.qualatec.appframework.util.ToastUtil;

class CropClickListener implements View.OnClickListener {

        final CropActivity activity;
        final String path;

        CropClickListener(CropActivity activity, String path) {
            this.activity = activity;
            this.path = path;
        }

        @Override
        public void onClick(View v) {
            try {
                // Crops only once; a repeat tap reuses the bitmap already stored on the activity.
                if (activity.croppedBitmap == null) {
                    activity.croppedBitmap = activity.cropImageView.getCroppedImage(480, 800);
                }
            } catch (Throwable e) {
                ToastUtil.show((CharSequence) "图片剪裁失败，请重新选择");
                Bugtags.sendException(e);
                activity.cancelCrop();
                return;
            }
            activity.showProgressDialog("正在剪裁图片……");
            new Thread(new CropRunnable(this)).start();
        }
    }
