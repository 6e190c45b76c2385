/*
 * Static logging facade that forwards to LogDispatcher only when forceEnabled is set or
 * DebugUtil.isDebug() is true, and passes each level's file flag so the entry can also go to the
 * log file. The flags are read on every call, so changing one affects the next message. The
 * one-argument forms take their tag from the calling class via the stack and then follow the same
 * path as the two-argument forms.
 */
package com.qualatec.appframework.log;

import com.qualatec.appframework.util.DebugUtil;

/**
 * Description: 日志输出工具，打印到控制台和文件
 */
public class AppLogger {

    /** 为true时，即使不在debug模式，也一直会开启 */
    public static boolean forceEnabled = false;

    /** 各级别日志是否写入文件 */
    public static boolean verboseToFile = true;
    public static boolean debugToFile = true;
    public static boolean infoToFile = true;
    public static boolean warnToFile = true;
    public static boolean errorToFile = true;

    public static void setForceEnabled(boolean forceEnabled) {
        AppLogger.forceEnabled = forceEnabled;
    }

    /**
     * Checked on every call, so setForceEnabled(true) turns logging on at once, even in non-debug
     * builds.
     */
    private static boolean isEnabled() {
        return forceEnabled || DebugUtil.isDebug();
    }

    public static void debug(String tag, String message) {
        if (isEnabled()) {
            LogDispatcher.logDebug(tag, message, debugToFile);
        }
    }

    public static void debug(String tag, String message, Throwable error) {
        if (isEnabled()) {
            LogDispatcher.logDebug(tag, message, error, debugToFile);
        }
    }

    public static void error(String tag, String message) {
        if (isEnabled()) {
            LogDispatcher.logError(tag, message, errorToFile);
        }
    }

    public static void error(String tag, String message, Throwable error) {
        if (isEnabled()) {
            LogDispatcher.logError(tag, message, error, errorToFile);
        }
    }

    public static void info(String tag, String message) {
        if (isEnabled()) {
            LogDispatcher.logInfo(tag, message, infoToFile);
        }
    }

    public static void info(String tag, String message, Throwable error) {
        if (isEnabled()) {
            LogDispatcher.logInfo(tag, message, error, infoToFile);
        }
    }

    public static void verbose(String tag, String message) {
        if (isEnabled()) {
            LogDispatcher.logVerbose(tag, message, verboseToFile);
        }
    }

    public static void verbose(String tag, String message, Throwable error) {
        if (isEnabled()) {
            LogDispatcher.logVerbose(tag, message, error, verboseToFile);
        }
    }

    public static void warn(String tag, String message) {
        if (isEnabled()) {
            LogDispatcher.logWarn(tag, message, warnToFile);
        }
    }

    public static void warn(String tag, String message, Throwable error) {
        if (isEnabled()) {
            LogDispatcher.logWarn(tag, message, error, warnToFile);
        }
    }

    /*
     * One-argument forms for callers that pass no tag: the tag is the calling class's simple name.
     */

    public static void debug(String message) {
        debug(callerTag(), message);
    }

    public static void info(String message) {
        info(callerTag(), message);
    }

    public static void error(String message) {
        error(callerTag(), message);
    }

    public static void verbose(String message) {
        verbose(callerTag(), message);
    }

    /** The simple name of the class that called the one-argument form. */
    private static String callerTag() {
        // [0] is callerTag, [1] the one-argument form, [2] its caller.
        StackTraceElement[] stack = new Throwable().getStackTrace();
        // The fixed index assumes callerTag is called directly from a one-argument form. An extra
        // wrapper method in between would make the tag name the wrapper's class. A stack of two or
        // fewer frames falls back to AppLogger.
        String name = stack.length > 2 ? stack[2].getClassName() : AppLogger.class.getName();
        // Keeps the text after the last dot, so "a.b.ui.MainActivity" becomes "MainActivity" and a
        // nested class keeps its "Outer$Inner" form.
        return name.substring(name.lastIndexOf('.') + 1);
    }

    /**
     * Returns null until the first queued file write has run, because only LogFileWriter fixes the
     * path, and it does so on the executor thread.
     */
    public static String getLogFilePath() {
        return LogDispatcher.getCurrentLogPath();
    }

}
