/*
 * Changes only how the string given to setUrl becomes the image loader's URI, so that
 * UrlTouchImageView loads a local file.
 */
package com.qualatec.cloudcampus.view.gallery.touchview;

import android.content.Context;

import com.nostra13.universalimageloader.core.download.ImageDownloader;

/**
 * A {@link UrlTouchImageView} for a local file: {@link #setUrl} takes the file's path.
 */
public class FileTouchImageView extends UrlTouchImageView {
    public FileTouchImageView(Context context) {
        super(context);
    }

    @Override
    String toUri(String path) {
        return ImageDownloader.Scheme.FILE.wrap(path);
    }
}
