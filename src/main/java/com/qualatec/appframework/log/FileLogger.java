/*
 * Offers the same level methods as AppLogger but without the debug or force check, so every call
 * reaches LogDispatcher. There, logcat output depends on LogDispatcher's per-level enabled flags,
 * and file output depends on the matching flag below.
 */
package com.qualatec.appframework.log;

/**
 * Description: 日志输出工具，不经debug判断直接输出，各级别可单独开启写入文件
 */
public class FileLogger {

    /** 设置各个级别日志的开关，默认关闭 */
    public static boolean verboseToFile = false;
    /**
     * Unlike AppLogger's flags, these default to false, so nothing reaches the log file until a
     * caller sets a level's flag to true.
     */
    public static boolean debugToFile = false;
    public static boolean infoToFile = false;
    public static boolean warnToFile = false;
    public static boolean errorToFile = false;

    /**
     * With or without a Throwable, the file gets the same line; the Throwable only reaches logcat.
     */
    public static void debug(String tag, String message) {
        LogDispatcher.logDebug(tag, message, debugToFile);
    }

    public static void debug(String tag, String message, Throwable error) {
        LogDispatcher.logDebug(tag, message, error, debugToFile);
    }

    public static void error(String tag, String message) {
        LogDispatcher.logError(tag, message, errorToFile);
    }

    public static void error(String tag, String message, Throwable error) {
        LogDispatcher.logError(tag, message, error, errorToFile);
    }

    public static void info(String tag, String message) {
        LogDispatcher.logInfo(tag, message, infoToFile);
    }

    public static void info(String tag, String message, Throwable error) {
        LogDispatcher.logInfo(tag, message, error, infoToFile);
    }

    public static void verbose(String tag, String message) {
        LogDispatcher.logVerbose(tag, message, verboseToFile);
    }

    public static void verbose(String tag, String message, Throwable error) {
        LogDispatcher.logVerbose(tag, message, error, verboseToFile);
    }

    public static void warn(String tag, String message) {
        LogDispatcher.logWarn(tag, message, warnToFile);
    }

    public static void warn(String tag, String message, Throwable error) {
        LogDispatcher.logWarn(tag, message, error, warnToFile);
    }

}
