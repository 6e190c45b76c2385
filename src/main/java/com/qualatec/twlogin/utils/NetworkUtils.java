package com.qualatec.twlogin.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells which kind of network the device is connected through, for the login reports.
 */
public class NetworkUtils {

    /** The kinds of connection the reports tell apart. */
    public enum NetType {
        NONE, WIFI, MOBILE, OTHER
    }

    /**
     * Returns the type of the active connection, or NONE when there is none (or no context yet).
     */
    public static NetType getConnectedType(Context context) {
        if (context == null) {
            return NetType.NONE;
        }
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NetType.NONE;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return NetType.WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return NetType.MOBILE;
            default:
                return NetType.OTHER;
        }
    }
}
