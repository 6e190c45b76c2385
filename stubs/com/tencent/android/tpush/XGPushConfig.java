package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for Tencent XG push's {@code XGPushConfig}: the debug switch and the device token that
 * registration gives.
 */
public class XGPushConfig {
    static final String PREFS = "xg_push_stand_in";
    static final String KEY_TOKEN = "token";

    private static boolean debug;

    public static void enableDebug(Context context, boolean enable) {
        // The flag is only stored and nothing reads it, whereas XG turns on its debug logging.
        debug = enable;
    }

    /** The device token, or null before the first registration. */
    public static String getToken(Context context) {
        return prefs(context).getString(KEY_TOKEN, null);
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
