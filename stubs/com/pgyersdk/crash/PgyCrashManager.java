package com.pgyersdk.crash;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Pgyer's {@code PgyCrashManager} (not served by Maven Central): logs an uncaught
 * crash, which Pgyer would upload, and hands it on to the handler that was there before.
 */
public class PgyCrashManager {
    private static boolean registered;

    public static synchronized void register(Context context) {
        if (registered) {
            return;
        }
        registered = true;
        final Thread.UncaughtExceptionHandler previous =
                Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable error) {
                Log.e("PgyCrashManager", "crash in " + thread.getName(), error);
                if (previous != null) {
                    previous.uncaughtException(thread, error);
                }
            }
        });
    }
}
