/*
 * Universal Image Loader callback that writes the decoded bitmap into the loader's disk cache once
 * a preload finishes. The superclass hook runs first. If the save throws an IOException, the
 * exception is printed and the image stays uncached.
 */
package com.qualatec.cloudcampus.manger;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.qualatec.appframework.log.AppLogger;

import java.io.IOException;

//资源进行磁盘缓存
final class PreloadImageListener extends SimpleImageLoadingListener
    {
        final String url;


        PreloadImageListener(String url)
        {
            this.url = url;
        }


        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
        {
            super.onLoadingComplete(imageUri, view, loadedImage);
            try {
                DiskCache diskCache = ImageLoader.getInstance().getDiskCache();
                // The bitmap is saved under the URL given at construction, not under the imageUri
                // that the loader reports.
                diskCache.save(url, loadedImage);
                AppLogger.debug(ImageLoaderHelper.TAG, "preloadImage success:" + url);
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

    }
