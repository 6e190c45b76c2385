/*
 * Wraps the default uncaught-exception handler so that a crash is written to the crash log first
 * and then handled as it was before.
 */
package com.qualatec.cloudcampus;

import android.util.Log;

import com.qualatec.cloudcampus.module.debug.CrashLogUtil;

/**
 * Saves an uncaught exception's stack trace to the crash log (shown by the debug log screen),
 * then hands the exception on to the handler that was installed before.
 */
class CrashLogHandler implements Thread.UncaughtExceptionHandler {
    final MainApplication application;
    final Thread.UncaughtExceptionHandler previous;

    CrashLogHandler(MainApplication application, Thread.UncaughtExceptionHandler previous) {
        this.application = application;
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // The log is written before handing on because the earlier handler may end the process;
        // when there is no earlier handler, saving the log is all that happens.
        CrashLogUtil.saveCrashLog(application, Log.getStackTraceString(ex));
        if (previous != null) {
            previous.uncaughtException(thread, ex);
        }
    }
}
