package com.easemob.chat;

import android.graphics.BitmapFactory;

import java.io.File;

/**
 * Stand-in for Easemob IM 2.x's {@code ImageMessageBody}: an image message's picture. A sent image
 * is the local file (its size read from the file); the in-process IM hands the receiver the same
 * file, so its thumbnail is the file's URI.
 */
public class ImageMessageBody extends MessageBody {
    private final String localUrl;
    private final int width;
    private final int height;

    public ImageMessageBody(File localFile) {
        this.localUrl = localFile.getAbsolutePath();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(localUrl, options);
        this.width = Math.max(options.outWidth, 0);
        this.height = Math.max(options.outHeight, 0);
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getThumbnailUrl() {
        return "file://" + localUrl;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        return "image:" + localUrl;
    }
}
