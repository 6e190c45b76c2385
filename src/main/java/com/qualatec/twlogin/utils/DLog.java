package com.qualatec.twlogin.utils;

import android.util.Log;

/**
 * The login SDK's log: writes to logcat only while {@link #isOn} is set (TWLoginManager.setDebug).
 */
public class DLog {

    public static boolean isOn = false;

    public static void d(String tag, String msg) {
        if (isOn) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (isOn) {
            Log.i(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (isOn) {
            Log.w(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (isOn) {
            Log.e(tag, msg);
        }
    }
}
