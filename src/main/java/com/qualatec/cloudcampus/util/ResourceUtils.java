/*
 * Looks up a string resource id through the application context, so no Activity reference is
 * needed.
 */
package com.qualatec.cloudcampus.util;

import com.qualatec.cloudcampus.MainApplication;

/**
 * Reads resources through the application, for code that has no Context at hand.
 */
public class ResourceUtils {

    public static String getString(int resId) {
        return MainApplication.getContext().getString(resId);
    }
}
