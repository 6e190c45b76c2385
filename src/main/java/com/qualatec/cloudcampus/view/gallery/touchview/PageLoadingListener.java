/*
 * UrlTouchImageView.setUrl gives the image loader one of these per load, and it reaches into that
 * page's package-private progressBar to hide it. Only success and failure are handled. The other
 * loader callbacks keep SimpleImageLoadingListener's empty bodies and leave the spinner as it is.
 */
package com.qualatec.cloudcampus.view.gallery.touchview;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Hides a {@link UrlTouchImageView}'s spinner once its image has loaded or failed.
 */
class PageLoadingListener extends SimpleImageLoadingListener {
    final UrlTouchImageView page;

    PageLoadingListener(UrlTouchImageView page) {
        this.page = page;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        page.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // Hidden on failure too, so a broken image does not leave the spinner running.
        page.progressBar.setVisibility(View.GONE);
    }
}
