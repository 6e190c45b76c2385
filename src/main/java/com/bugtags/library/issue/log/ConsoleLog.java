/*
 * Collects this process's recent logcat output as one string by running the logcat command and
 * reading its standard output line by line.
 */
package com.bugtags.library.issue.log;

import android.os.Process;

import com.bugtags.library.utils.DebugLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * The app's recent console output: the last lines logcat holds for this process.
 */
public class ConsoleLog {
    private static final int MAX_LINES = 500;

    private ConsoleLog() {
    }

    /**
     * Returns "" when logcat can't be run.
     */
    public static String getLog() {
        StringBuilder sb = new StringBuilder();
        try {
            // -d dumps and exits instead of following, -t caps the dump at the last MAX_LINES
            // lines, -v time prefixes each entry with a timestamp, and --pid keeps only this
            // process's entries.
            java.lang.Process logcat = Runtime.getRuntime().exec(new String[]{"logcat", "-d",
                    "-v", "time", "-t", String.valueOf(MAX_LINES),
                    "--pid=" + Process.myPid()});
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(logcat.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line).append('\n');
            }
            reader.close();
        } catch (IOException e) {
            DebugLog.e(ConsoleLog.class, "logcat not readable: " + e);
        }
        // If an error comes partway through, whatever was read before it is still returned.
        return sb.toString();
    }
}
