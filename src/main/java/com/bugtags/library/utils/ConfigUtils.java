/*
 * Keeps the display size in two public static fields. They stay 0 until a runs, and they are only
 * current if a is called again after each configuration change.
 */
package com.bugtags.library.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size in pixels, read again whenever the configuration changes (rotation), so that the
 * floating button can be docked to the current edges.
 */
public class ConfigUtils {
    public static int screenWidth;
    public static int screenHeight;

    private ConfigUtils() {
    }

    /**
     * Reads the size from the given context's display metrics, so the values are in pixels for the
     * current orientation.
     */
    public static void a(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }
}
