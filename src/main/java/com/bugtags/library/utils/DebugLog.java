/*
 * Prints the library's messages to logcat under one tag. log, c, debug and verbose print only
 * while AppState.isLogEnabled() is true, and e prints every time. Arguments are joined into one
 * line before printing.
 */
package com.bugtags.library.utils;

import android.util.Log;

import com.bugtags.library.biz.AppState;

/**
 * The library's own debug log: joins its arguments and prints them to logcat under the tag
 * "Bugtags" while AppState.isLogEnabled() is true. Errors are always printed.
 */
public class DebugLog {
    private static final String TAG = "Bugtags";

    private DebugLog() {
    }

    /**
     * Joins the parts with no separator, and a null part shows as "null"; e.g. ("id=", 3) gives
     * "id=3".
     */
    static String join(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    public static void log(Object... parts) {
        if (AppState.isLogEnabled()) {
            Log.d(TAG, join(parts));
        }
    }

    /**
     * c does the same as log.
     */
    public static void c(Object... parts) {
        log(parts);
    }

    public static void debug(Object... parts) {
        log(parts);
    }

    public static void verbose(Object... parts) {
        if (AppState.isLogEnabled()) {
            Log.v(TAG, join(parts));
        }
    }

    /**
     * source names where the error came from (an object or a class).
     */
    public static void e(Object source, String message) {
        // source becomes text through its toString, so a Class gives "class " followed by its
        // name.
        Log.e(TAG, source + ": " + message);
    }
}
