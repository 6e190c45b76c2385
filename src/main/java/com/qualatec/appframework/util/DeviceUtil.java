/*
 * Gathers device queries in one class. The several debug names and the network check only forward
 * to DebugUtil and NetworkUtil, so they always agree with those classes. The tablet check reads
 * the screen-size bits of the current configuration.
 */
package com.qualatec.appframework.util;

import android.content.Context;
import android.content.res.Configuration;

import com.qualatec.appframework.BaseApplication;

/**
 * Facts about the device the app runs on. The debug variants are one check, DebugUtil's.
 */
public class DeviceUtil {

    public static boolean isDebug() {
        return DebugUtil.isDebug();
    }

    public static boolean isDebug(Context context) {
        return DebugUtil.isDebug(context);
    }

    public static boolean isDebugMode() {
        return DebugUtil.isDebug();
    }

    public static boolean isDebuggable() {
        return DebugUtil.isDebug();
    }

    public static boolean isDebugDevice() {
        return DebugUtil.isDebug();
    }

    /** A device of the makers' own, which runs debuggable builds. */
    public static boolean isInternalDevice() {
        return DebugUtil.isDebug();
    }

    public static boolean isNetworkAvailable() {
        return NetworkUtil.isNetworkAvailable();
    }

    /** True for large and extra-large screens. */
    public static boolean isPad() {
        Context context = BaseApplication.getContext();
        if (context == null) {
            return false;
        }
        // The mask keeps only the size bits, and the size constants rise from undefined through
        // small, normal and large to extra large. The comparison therefore accepts both large
        // sizes and rejects the rest.
        int size = context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Whether the device can draw the app's coloured list rows. Every device the app installs on
     * can.
     */
    public static boolean isSupported() {
        return true;
    }
}
