/*
 * Decodes a screenshot file and stores its pixel size in public static fields that other code
 * reads afterwards. The size is always that of the last image that decoded.
 */
package com.bugtags.library.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Loads the screenshot being reported and keeps its size, against which tag positions are turned
 * into fractions.
 */
public class ImageProcessor {
    public static int imageWidth;
    public static int imageHeight;

    private ImageProcessor() {
    }

    /**
     * Returns null when the file can't be decoded; the size is then left as it was.
     */
    public static Bitmap load(String path) {
        // The file is decoded at full size, with no sampling.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap != null) {
            imageWidth = bitmap.getWidth();
            imageHeight = bitmap.getHeight();
        }
        return bitmap;
    }
}
