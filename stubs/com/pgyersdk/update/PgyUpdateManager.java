package com.pgyersdk.update;

import android.app.Activity;

/**
 * Stand-in for Pgyer's {@code PgyUpdateManager} (not served by Maven Central). Pgyer's servers
 * are not reachable, so no newer build is ever offered.
 */
public class PgyUpdateManager {
    public static void register(Activity activity, UpdateManagerListener listener) {
        // This answers at once, without a network check.
        listener.onNoUpdateAvailable();
    }
}
