/*
 * Reads and writes the server address through CacheUtil on every call, so this class holds no
 * address of its own, and a new one set by setServerAddress or switchEnvironment is seen by the
 * next getServerAddress.
 */
package com.qualatec.cloudcampus.net;

import android.content.Context;

import com.qualatec.appframework.BaseApplication;
import com.qualatec.appframework.util.CacheUtil;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.R;

/**
 * The backend's settings: the id and key every request header names the app by, and the server
 * address. The address is the one chosen in the login screens' environment dialog, kept in the
 * cache under "netEnvironment"; until one is chosen it is the first preset of net_env_addr.
 */
public class BackendConfig {
    /** The app's id and key at the backend; the local stand-in servers accept any. */
    public static final String APP_ID = "com.qualatec.szyxy";
    public static final String APP_KEY = "com.qualatec.szyxy";

    /**
     * The cache key shared by the getter and the setters.
     */
    static final String NET_ENVIRONMENT = "netEnvironment";

    public static String getServerAddress() {
        Context context = BaseApplication.getContext();
        String address = CacheUtil.get(context, NET_ENVIRONMENT);
        // A missing or empty cached value falls back to the first entry of net_env_addr, so that
        // array must not be empty.
        if (StringUtils.isEmpty(address)) {
            address = context.getResources().getStringArray(R.array.net_env_addr)[0];
        }
        return address;
    }

    public static void setServerAddress(String address) {
        CacheUtil.put(BaseApplication.getContext(), NET_ENVIRONMENT, address);
    }

    /**
     * The szyxy login screen's name for {@link #setServerAddress}.
     */
    public static void switchEnvironment(String address) {
        setServerAddress(address);
    }

    /**
     * The server the app talks to, as the about screen shows it.
     */
    public static String getServerInfo() {
        return getServerAddress();
    }
}
