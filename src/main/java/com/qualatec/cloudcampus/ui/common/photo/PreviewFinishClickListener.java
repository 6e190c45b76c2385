package com.qualatec.cloudcampus.ui.common.photo;

import android.view.View;

class PreviewFinishClickListener implements View.OnClickListener {

    final PhotoPreviewPagerActivity.ImagePagerAdapter callback;

    PreviewFinishClickListener(PhotoPreviewPagerActivity.ImagePagerAdapter callback) {
        this.callback = callback;
    }

    /**
     * Any click this is attached to closes the whole preview activity.
     */
    @Override
    public void onClick(View v) {
        callback.activity.finish();
    }
}
