package com.easemob.util;

import android.util.Log;

/**
 * Stand-in for Easemob IM 2.x's {@code EMLog}: writes to the Android log.
 */
public class EMLog {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
