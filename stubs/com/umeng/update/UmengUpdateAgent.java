package com.umeng.update;

import android.content.Context;

/**
 * Stand-in for Umeng update's {@code UmengUpdateAgent} (not served by Maven Central). No update
 * server is reachable, so every check answers {@link UpdateStatus#No}, and a download asked for
 * anyway ends at once as failed.
 */
public class UmengUpdateAgent {
    private static UmengUpdateListener updateListener;
    private static UmengDownloadListener downloadListener;
    private static boolean updateAutoPopup = true;
    private static boolean updateOnlyWifi = true;
    private static boolean updateCheckConfig = true;

    /** Back to the defaults: no listeners, pop-up on, wifi only. */
    public static void setDefault() {
        updateListener = null;
        downloadListener = null;
        updateAutoPopup = true;
        updateOnlyWifi = true;
    }

    public static void setUpdateAutoPopup(boolean autoPopup) {
        updateAutoPopup = autoPopup;
    }

    public static void setUpdateOnlyWifi(boolean onlyWifi) {
        updateOnlyWifi = onlyWifi;
    }

    public static void setUpdateCheckConfig(boolean checkConfig) {
        updateCheckConfig = checkConfig;
    }

    public static void setUpdateListener(UmengUpdateListener listener) {
        updateListener = listener;
    }

    public static void setDownloadListener(UmengDownloadListener listener) {
        downloadListener = listener;
    }

    /**
     * The answer comes at once on the calling thread, and the pop-up, wifi and config settings are
     * never read; Umeng's agent asks its server first.
     */
    public static void update(Context context) {
        if (updateListener != null) {
            updateListener.onUpdateReturned(UpdateStatus.No, null);
        }
    }

    public static void forceUpdate(Context context) {
        update(context);
    }

    public static void startDownload(Context context, UpdateResponse response) {
        if (downloadListener != null) {
            downloadListener.OnDownloadStart();
            downloadListener.OnDownloadEnd(UpdateStatus.DOWNLOAD_COMPLETE_FAIL, null);
        }
    }
}
