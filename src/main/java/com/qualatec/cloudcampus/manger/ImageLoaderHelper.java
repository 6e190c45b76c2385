/*
 * Central setup for Universal Image Loader. init configures the global ImageLoader, and the static
 * getters lazily build and cache DisplayImageOptions presets that differ in placeholders, scaling,
 * EXIF handling and displayer. displayImage and preload send requests through that global loader.
 * displayImage always uses the gray preset and rewrites URLs for a fixed list of host prefixes to
 * ask for a resized copy. init has to run before the other methods reach the loader.
 */
package com.qualatec.cloudcampus.manger;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.ImageDownloader.Scheme;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.view.ImageDisplayer;

public class ImageLoaderHelper {
    final static String TAG = ImageLoaderHelper.class.getSimpleName();

    /**
     * displayImage appends resize parameters only for URLs that contain one of these prefixes.
     */
    private static String[] hosts = {"http://avatar.photohost.example", "http://img.photohost.example"};
    /**
     * Each preset field starts null and is filled on the first call to its getter; every later
     * call returns that same instance.
     */
    private static DisplayImageOptions defaultOptions;
    private static DisplayImageOptions grayOptions;
    private static DisplayImageOptions stretchedOptions;
    private static DisplayImageOptions loadingOptions;
    private static DisplayImageOptions pluginOptions;
    private static DisplayImageOptions avatarOptions;
    private static DisplayImageOptions avatarEmptyOptions;
    private static DisplayImageOptions bannerOptions;
    private static DisplayImageOptions grayExifOptions;

    /**
     * The worker pool has 3 threads at priority NORM_PRIORITY - 2 (5 - 2 = 3). Memory-cached
     * bitmaps are capped at 480x800, held by weak references, and kept in one size per image. The
     * disk cache holds at most 200 files, and LIFO loads the most recently queued request first.
     */
    public static void init(Context context) {
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPoolSize(3).threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory().memoryCacheExtraOptions(480, 800)
                .memoryCache(new WeakMemoryCache()).diskCacheFileCount(200)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();

        // The other methods here go through ImageLoader.getInstance(), so they depend on this
        // configuration having been applied first.
        ImageLoader.getInstance().init(config);
    }

    /**
     * The only preset with no placeholder images. It decodes as RGB_565, which uses 2 bytes per
     * pixel instead of 4 for ARGB_8888 and has no alpha channel.
     */
    public static DisplayImageOptions defaultOptions() {
        if (defaultOptions == null) {
            defaultOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                    .imageScaleType(ImageScaleType.EXACTLY)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .build();
        }
        return defaultOptions;
    }

    /**
     * Uses the same gray placeholders as grayOptions, but EXACTLY_STRETCHED also lets the image be
     * scaled up to fill the target size instead of only down.
     */
    public static DisplayImageOptions stretchedOptions() {
        if (stretchedOptions == null) {
            stretchedOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.color.gray_background)
                    .showImageForEmptyUri(R.color.gray_background)
                    .showImageOnFail(R.color.gray_background).cacheInMemory(true)
                    .cacheOnDisk(true).considerExifParams(true)
                    .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .build();
        }
        return stretchedOptions;
    }

    /**
     * The preset used by displayImage: the gray background colour shows while loading, for an
     * empty URI and on failure, and EXIF orientation is applied.
     */
    public static DisplayImageOptions grayOptions() {
        if (grayOptions == null) {
            grayOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.color.gray_background)
                    .showImageForEmptyUri(R.color.gray_background)
                    .showImageOnFail(R.color.gray_background).cacheInMemory(true)
                    .cacheOnDisk(true).considerExifParams(true)
                    .imageScaleType(ImageScaleType.EXACTLY)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .build();
        }
        return grayOptions;
    }


    /**
     * Same settings as pluginOptions except for the custom ImageDisplayer, which controls how the
     * finished bitmap is placed in the view.
     */
    public static DisplayImageOptions loadingOptions() {
        if (loadingOptions == null) {
            loadingOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.plugin_loading)
                    .showImageForEmptyUri(R.drawable.plugin_loading)
                    .showImageOnFail(R.drawable.plugin_loading).cacheInMemory(true)
                    .cacheOnDisk(true).considerExifParams(true)
                    .imageScaleType(ImageScaleType.EXACTLY)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .displayer(new ImageDisplayer())
                    .build();
        }
        return loadingOptions;
    }

    public static DisplayImageOptions pluginOptions() {
        if (pluginOptions == null) {
            pluginOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.plugin_loading)
                    .showImageForEmptyUri(R.drawable.plugin_loading)
                    .showImageOnFail(R.drawable.plugin_loading).cacheInMemory(true)
                    .cacheOnDisk(true).considerExifParams(true)
                    .imageScaleType(ImageScaleType.EXACTLY)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .build();
        }
        return pluginOptions;
    }

    /**
     * Uses the login avatar drawable in all three placeholder states; unlike the gray presets, it
     * does not consider EXIF data.
     */
    public static DisplayImageOptions avatarOptions() {
        if (avatarOptions == null) {
            avatarOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.login_avatar)
                    .showImageForEmptyUri(R.drawable.login_avatar)
                    .showImageOnFail(R.drawable.login_avatar).cacheInMemory(true)
                    .cacheOnDisk(true)
                    .imageScaleType(ImageScaleType.EXACTLY)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .displayer(new ImageDisplayer())
                    .build();
        }
        return avatarOptions;
    }


    /**
     * Sets only the empty-URI placeholder, so these options set no drawable while a real URL is
     * loading or after it fails.
     */
    public static DisplayImageOptions avatarEmptyOptions() {
        if (avatarEmptyOptions == null) {
            avatarEmptyOptions = new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(R.drawable.login_avatar)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .imageScaleType(ImageScaleType.EXACTLY)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .displayer(new ImageDisplayer())
                    .build();
        }
        return avatarEmptyOptions;
    }

    /**
     * Loading shows a banner-specific drawable, while an empty URI or a failure falls back to the
     * gray background colour.
     */
    public static DisplayImageOptions bannerOptions() {
        if (bannerOptions == null) {
            bannerOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.amusement_banner_loading)
                    .showImageForEmptyUri(R.color.gray_background)
                    .showImageOnFail(R.color.gray_background).cacheInMemory(true)
                    .cacheOnDisk(true)
                    .imageScaleType(ImageScaleType.EXACTLY)
                    .bitmapConfig(Bitmap.Config.RGB_565).build();
        }
        return bannerOptions;
    }

    /**
     * Built with the same settings as grayOptions but held in its own field, so it is a separate
     * instance.
     */
    public static DisplayImageOptions grayExifOptions() {
        if (grayExifOptions == null) {
            grayExifOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.color.gray_background)
                    .showImageForEmptyUri(R.color.gray_background)
                    .showImageOnFail(R.color.gray_background).cacheInMemory(true)
                    .cacheOnDisk(true).considerExifParams(true)
                    .imageScaleType(ImageScaleType.EXACTLY)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .build();
        }
        return grayExifOptions;
    }

    /**
     * A null or empty URL does nothing and leaves the view's current image in place. Width and
     * height only change the requested URL; they are not passed to the loader.
     */
    public static void displayImage(String url, int width, int height, ImageView imageView) {
        if (StringUtils.isNotEmpty(url)) {
            // known image hosts can serve a resized copy
            if ((Scheme.ofUri(url) == Scheme.HTTP || Scheme.ofUri(url) == Scheme.HTTPS) && width > 0 && height > 0 && isKnownHost(url)) {
                url = url + "@" + width + "w_" + height + "h_1e_1c_1o_60Q_1x.jpg";
            }
            ImageLoader.getInstance().displayImage(url, imageView, ImageLoaderHelper.grayOptions());
        }
    }


    private static boolean isKnownHost(String url) {
        boolean res = false;
        for (String host : hosts) {
            if (url.contains(host)) {
                res = true;
                break;
            }
        }
        return res;
    }

    /**
     * Fetches the image into the loader without a target view. No options are passed, so none of
     * the presets above apply.
     */
    public static void preload(String url) {
        if (StringUtils.isNotEmpty(url)) {
              ImageLoader.getInstance().loadImage(url,new PreloadImageListener(url));
        }
    }

}
