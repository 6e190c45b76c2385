/*
 * Timber tree for non-debug builds that reports VERBOSE, DEBUG and INFO (priorities 2 to 4) as not
 * loggable and sends other messages to logcat, where ASSERT (7) goes through Log.wtf.
 */
package com.qualatec.appframework;

import android.util.Log;

import timber.log.Timber;

public class LogcatPrinter extends Timber.Tree {
    private static final int MAX_CHUNK_LENGTH = 4000;

    @Override
    protected boolean isLoggable(int priority) {
        return !(priority == 2 || priority == 3 || priority == 4);
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        // A loggable message under 4000 characters is written in one call; any other message goes
        // through the splitting loop below.
        if (isLoggable(priority) && message.length() < MAX_CHUNK_LENGTH) {
            if (priority == 7) {
                Log.wtf(tag, message);
            } else {
                Log.println(priority, tag, message);
            }
            return;
        }

        // Split by line, then ensure each line can fit into Log's maximum length.
        for (int i = 0, length = message.length(); i < length; i++) {
            // Each line is cut into pieces of at most 4000 characters. For example, "ab\ncd" gives
            // "ab", then the outer i++ skips the newline and "cd" follows. A 9000-character
            // message without a newline gives pieces of 4000, 4000 and 1000.
            int newline = message.indexOf('\n', i);
            newline = newline != -1 ? newline : length;
            do {
                int end = Math.min(newline, i + MAX_CHUNK_LENGTH);
                String part = message.substring(i, end);
                if (priority == 7) {
                    Log.wtf(tag, part);
                } else {
                    Log.println(priority, tag, part);
                }
                i = end;
            } while (i < newline);
        }

    }
}
