/*
 * Wraps ImageView so callers load remote images through the shared ImageLoader singleton. They can
 * use the options from defaultOptions(), or pass their own options and a placeholder. The loader
 * fills this view later, after the call has returned.
 */
package com.qualatec.cloudcampus.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.qualatec.cloudcampus.manger.ImageLoaderHelper;

/**
 * An ImageView that shows an image loaded from a URL through the image loader.
 */
public class UrlImageView extends ImageView {
    public UrlImageView(Context context) {
        super(context);
    }

    public UrlImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UrlImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Loads url with the options {@link #defaultOptions()} gives. */
    public void setUrl(String url) {
        // The previous image stays shown until the loader replaces it, because no placeholder is
        // set here, unlike in loadImage.
        ImageLoader.getInstance().displayImage(url, this, defaultOptions());
    }

    /** Shows defaultResId at once, then the image at url once loaded with options. */
    public void loadImage(String url, DisplayImageOptions options, int defaultResId) {
        // Set before the request so that the placeholder is what shows while the load is pending.
        setImageResource(defaultResId);
        ImageLoader.getInstance().displayImage(url, this, options);
    }

    /** The options {@link #setUrl} loads with. */
    DisplayImageOptions defaultOptions() {
        return ImageLoaderHelper.defaultOptions();
    }
}
