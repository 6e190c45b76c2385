/*
 * A frame holding a full-size TouchImageView, with a centred ProgressBar added after it so it is
 * drawn on top. setUrl keeps the given string, passes toUri of it to the shared ImageLoader, and
 * supplies a PageLoadingListener that hides the spinner when the load ends. Subclasses change only
 * toUri, so getUrl always returns what the caller gave.
 */
package com.qualatec.cloudcampus.view.gallery.touchview;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.qualatec.cloudcampus.manger.ImageLoaderHelper;

/**
 * A pager page showing one image from a URL in a {@link TouchImageView}, with a progress
 * spinner until it has loaded.
 */
public class UrlTouchImageView extends FrameLayout {
    private final TouchImageView imageView;
    /**
     * Package-private so PageLoadingListener can hide it.
     */
    final ProgressBar progressBar;
    private String url;

    public UrlTouchImageView(Context context) {
        super(context);
        imageView = new TouchImageView(context);
        addView(imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public TouchImageView getImageView() {
        return imageView;
    }

    /** The URL given to {@link #setUrl}. */
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
        // The listener created here hides the spinner when this load completes or fails.
        ImageLoader.getInstance().displayImage(toUri(url), imageView, ImageLoaderHelper.defaultOptions(),
                new PageLoadingListener(this));
    }

    /** The image loader's URI for what {@link #setUrl} was given. */
    String toUri(String url) {
        // Returns the string unchanged here; FileTouchImageView overrides it.
        return url;
    }
}
