/*
 * Long-press handler for a preview page that asks the adapter's activity to offer saving the
 * image.
 */
package com.qualatec.cloudcampus.ui.common.photo;

import android.view.View;

import com.qualatec.cloudcampus.view.gallery.touchview.UrlTouchImageView;

class ImageLongClickListener implements View.OnLongClickListener {

    final PhotoPreviewPagerActivity.ImagePagerAdapter callback;
    /**
     * The image handed to the save dialog. It is fixed at construction, not taken from the
     * long-pressed view v.
     */
    final UrlTouchImageView view;

    ImageLongClickListener(PhotoPreviewPagerActivity.ImagePagerAdapter callback, UrlTouchImageView view) {
        this.callback = callback;
        this.view = view;
    }

    /**
     * Opens the save dialog for this image. Returning false reports the long press as not
     * consumed.
     */
    @Override
    public boolean onLongClick(View v) {
        callback.activity.showSaveDialog(view);
        return false;
    }
}
