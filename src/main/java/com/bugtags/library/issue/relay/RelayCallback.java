/*
 * Callback for uncaught exceptions, implemented by LogManager and registered through CrashHandler.
 */
package com.bugtags.library.issue.relay;

/**
 * Told about an uncaught exception before the process ends, so a report can be kept for later
 * sending.
 */
public interface RelayCallback {
    void onUncaughtException(Thread thread, Throwable ex);
}
