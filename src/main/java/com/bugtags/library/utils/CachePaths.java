/*
 * Gives the paths of two subfolders of the application cache folder. They are read through
 * AppState on each call, and the folders are not created here.
 */
package com.bugtags.library.utils;

import com.bugtags.library.biz.AppState;

import java.io.File;

/**
 * Folders under the application's cache folder where the request and image queues keep their
 * disk caches.
 */
public class CachePaths {
    private CachePaths() {
    }

    public static String getRequestCachePath() {
        return new File(AppState.getApplication().getCacheDir(), "btg_request").getPath();
    }

    public static String getImageCachePath() {
        return new File(AppState.getApplication().getCacheDir(), "btg_image").getPath();
    }
}
