/*
 * Process-wide text log. Each log call appends a line stamped with local time in year-month-day
 * hour:minute:second.millisecond form, getLog returns everything so far, and clearBuffer starts
 * over.
 */
package com.bugtags.library.issue.log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LogBuffer {
    private static LogBuffer instance = null;
    private StringBuilder buffer = new StringBuilder();

    private final SimpleDateFormat dateFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());

    private LogBuffer() {
    }

    public static void clearBuffer() {
        getInstance().buffer = new StringBuilder();
    }

    public static void log(String message) {
        getInstance().appendLine(message);
    }

    public static String getLog() {
        return getInstance().buffer.toString();
    }

    /**
     * Synchronized on the instance, which also limits the shared SimpleDateFormat to one thread at
     * a time.
     */
    private synchronized void appendLine(final String message) {
        buffer.append(dateFormat.format(new Date()));
        buffer.append(": ");
        buffer.append(message);
        buffer.append("\n");

    }

    private synchronized static LogBuffer getInstance() {
        if (instance == null) {
            instance = new LogBuffer();
        }
        return instance;
    }
}
