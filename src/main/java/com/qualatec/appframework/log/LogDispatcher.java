/*
 * Routes each log call from AppLogger and FileLogger to two outputs. Logcat output is gated by the
 * per-level enabled flags. When the caller's file flag is true, a LogFileWriter is queued on a
 * lazily created single-thread executor. Because one thread runs every write, entries reach the
 * file in submission order without interleaving, and the calling thread does no file I/O. The file
 * path is fixed on first use and kept for the rest of the process.
 */
package com.qualatec.appframework.log;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.qualatec.appframework.BaseApplication;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

class LogDispatcher {

    private static final int THREAD_PRIORITY = 3;

    public static final boolean ENABLED = true;

    public static final String LOG_DIR = "log";

    public static final int LEVEL_ONE = 1;
    public static final int LEVEL_TWO = 2;

    /**
     * Stays null until the first submit, and is replaced by a new executor if it has been shut
     * down.
     */
    private static ExecutorService executor = null;

    public static String basePath = "";

    /**
     * Stays null until getLogFilePath(Context) runs, which first happens inside a LogFileWriter's
     * run.
     */
    private static String currentLogFile = null;

    private static void ensureExecutor() {
        if (executor == null || executor.isShutdown()) {
            executor = Executors.newSingleThreadExecutor(new PriorityThreadFactory());
        }
    }

    private static void submit(Runnable runnable) {
        ensureExecutor();
        executor.submit(runnable);
    }

    private static File getLogDir(final Context context) {
        return createLogDir(context, LOG_DIR);
    }

    /**
     * Returns null when availMem is negative. Otherwise it builds <external storage>/<package
     * name>/<path> and asks mkdirs to create any missing levels, so an existing directory is
     * returned as it is.
     */
    static File createLogDir(final Context context, final String path) {
        if (getAvailableMemory(context) < 0) {
            return null;
        }

        File sd = Environment.getExternalStorageDirectory();
        File dir = new File(sd, context.getPackageName());
        dir = new File(dir, path);
        dir.mkdirs();

        return dir;
    }

    /**
     * availMem is the available system memory in bytes, as reported by ActivityManager.MemoryInfo.
     */
    static long getAvailableMemory(final Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(mi);

        return mi.availMem;
    }

    /**
     * The first call names the file from the current time with the pattern "yyyy-MM-dd HH-mm-ss"
     * plus ".txt". Later calls return that same path, so one process run writes one file.
     */
    public static String getLogFilePath(Context context) {
        if(TextUtils.isEmpty(currentLogFile)){
            currentLogFile = new File(getLogDir(context), LogFileWriter.formatDate("yyyy-MM-dd HH-mm-ss") + ".txt").getAbsolutePath();
        }
        return currentLogFile;
    }

    /**
     * Unlike getLogFilePath, this never creates a path, so calling it before any write simply
     * yields null.
     */
    public static String getCurrentLogPath(){
        if(TextUtils.isEmpty(currentLogFile)) {
            return null;
        } else {
            return currentLogFile;
        }
    }

    /** set default log level : verbose debug info warn error */
    public static boolean verboseEnabled = true;
    /**
     * These flags gate only logcat output; whether an entry goes to the file depends solely on the
     * logToLogFile argument.
     */
    public static boolean debugEnabled = true;
    public static boolean infoEnabled = true;
    public static boolean warnEnabled = true;
    public static boolean errorEnabled = true;

    private LogDispatcher() {
    }

    /////////////////////////////////////////////////////
    // For class AppLogger and FileLogger
    /////////////////////////////////////////////////////

    public static void logDebug(String tag, String message, boolean logToLogFile) {
        if (debugEnabled) {
            Log.d(tag, message);
        }
        // The context is read at call time from BaseApplication, which sets it in onCreate. The
        // writer formats and appends the entry later, on the executor thread.
        if(logToLogFile)
            submit(new LogFileWriter(BaseApplication.getContext(), tag, message,"*log_D"));
    }

    /**
     * The Throwable is passed only to logcat; the queued file entry holds just the tag, the
     * message and the level marker.
     */
    public static void logDebug(String tag, String message, Throwable error, boolean logToLogFile) {
        if (debugEnabled) {
            Log.d(tag, message, error);
        }
        if(logToLogFile)
            submit(new LogFileWriter(BaseApplication.getContext(), tag, message,"*log_D"));
    }

    public static void logError(String tag, String message, boolean logToLogFile) {
        if (errorEnabled) {
            Log.e(tag, message);
        }
        if(logToLogFile)
            submit(new LogFileWriter(BaseApplication.getContext(), tag, message,"*log_E"));
    }

    public static void logError(String tag, String message, Throwable error, boolean logToLogFile) {
        if (errorEnabled) {
            Log.e(tag, message, error);
        }
        if(logToLogFile)
            submit(new LogFileWriter(BaseApplication.getContext(), tag, message,"*log_E"));
    }

    public static void logInfo(String tag, String message, boolean logToLogFile) {
        if (infoEnabled) {
            Log.d(tag, message);
        }
        if(logToLogFile)
            submit(new LogFileWriter(BaseApplication.getContext(), tag, message,"*log_I"));
    }

    public static void logInfo(String tag, String message, Throwable error, boolean logToLogFile) {
        if (infoEnabled) {
            Log.d(tag, message, error);
        }
        if(logToLogFile)
            submit(new LogFileWriter(BaseApplication.getContext(), tag, message,"*log_I"));
    }

    public static void logVerbose(String tag, String message, boolean logToLogFile) {
        if (verboseEnabled) {
            Log.d(tag, message);
        }
        if(logToLogFile)
            submit(new LogFileWriter(BaseApplication.getContext(), tag, message, "*log_V"));
    }

    public static void logVerbose(String tag, String message, Throwable error, boolean logToLogFile) {
        if (verboseEnabled) {
            Log.d(tag, message, error);
        }
        if(logToLogFile)
            submit(new LogFileWriter(BaseApplication.getContext(), tag, message,"*log_V"));
    }

    public static void logWarn(String tag, String message, boolean logToLogFile) {
        if (warnEnabled) {
            Log.w(tag, message);
        }
        if(logToLogFile)
            submit(new LogFileWriter(BaseApplication.getContext(), tag, message,"*log_W"));
    }

    public static void logWarn(String tag, String message, Throwable error, boolean logToLogFile) {
        if (warnEnabled) {
            Log.w(tag, message, error);
        }
        if(logToLogFile)
            submit(new LogFileWriter(BaseApplication.getContext(), tag, message,"*log_W"));
    }

}
