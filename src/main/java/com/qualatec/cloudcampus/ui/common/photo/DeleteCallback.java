/*
 * Dialog callback for the delete-preview screen. Confirming removes the image currently shown by
 * calling deleteCurrentImage; cancel has an empty body, so nothing changes.
 */
package com.qualatec.cloudcampus.ui.common.photo;

import com.qualatec.appframework.util.DialogUtils;

class DeleteCallback implements DialogUtils.DialogCallback{

        final PhotoPreviewWithDeleteActivity activity;

        DeleteCallback(PhotoPreviewWithDeleteActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onConfirm() {
            activity.deleteCurrentImage();
        }

        @Override
        public void onCancel() {

        }
    }
