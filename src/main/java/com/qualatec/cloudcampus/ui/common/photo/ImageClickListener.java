/*
 * Click handler for a preview page that ends the preview by finishing the adapter's activity.
 */
package com.qualatec.cloudcampus.ui.common.photo;

import android.view.View;

class ImageClickListener implements View.OnClickListener {

    /**
     * The adapter whose activity field is finished on a click.
     */
    final PhotoPreviewPagerActivity.ImagePagerAdapter callback;

    ImageClickListener(PhotoPreviewPagerActivity.ImagePagerAdapter callback) {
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
