/*
 * Converts a timestamp to milliseconds and counts the days from it to the current clock through
 * AppUserConfig.
 */
package com.qualatec.appframework.util;

/**
 * Day counts between dates.
 */
public class DateUtils {

    /** Whole calendar days from time (seconds or ms) until today; 0 for today. */
    public static int daysSince(long time) {
        return AppUserConfig.daysBetween(AppUserConfig.toMillis(time), System.currentTimeMillis());
    }
}
