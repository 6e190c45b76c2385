/*
 * Answers connectivity questions from the active network that ConnectivityManager reports. A
 * missing context or manager counts as no network.
 */
package com.qualatec.appframework.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.qualatec.appframework.BaseApplication;

/**
 * Connectivity checks through the system's ConnectivityManager.
 */
public class NetworkUtil {

    /**
     * Uses the application context; false before the application exists.
     */
    public static boolean isNetworkAvailable() {
        return isNetworkAvailable(BaseApplication.getContext());
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        // The active network is null when there is none, and isConnected rejects one that is still
        // connecting.
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        // Only the active network is checked, so Wi-Fi counts only when it is the network
        // currently in use.
        return info != null && info.isConnected()
                && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static NetworkInfo getActiveNetwork(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
