/*
 * Implements the image loader's BitmapDisplayer: the bitmap is always set, and a 300 ms alpha fade
 * from transparent to opaque runs on the wrapped view unless the bitmap came from the memory
 * cache.
 */
package com.qualatec.cloudcampus.view;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.AlphaAnimation;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/**
 * Shows a loaded bitmap, fading it in when it did not come from the memory cache, so images seen
 * before appear at once and new ones do not pop in.
 */
public class ImageDisplayer implements BitmapDisplayer {
    static final int FADE_MILLIS = 300;

    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        imageAware.setImageBitmap(bitmap);
        View view = imageAware.getWrappedView();
        // With no wrapped view there is nothing to animate; the bitmap was still set above.
        if (view != null && loadedFrom != LoadedFrom.MEMORY_CACHE) {
            AlphaAnimation fade = new AlphaAnimation(0f, 1f);
            fade.setDuration(FADE_MILLIS);
            view.startAnimation(fade);
        }
    }
}
