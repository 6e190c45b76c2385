/*
 * Holds the signed-in user id and turns server times into display text in the China locale. Every
 * public time method except isExpired first passes its value through toMillis, so seconds and
 * milliseconds can be mixed. formatTime picks its pattern by counting local calendar days with
 * daysBetween, which shifts each instant by the zone and daylight offsets before dividing by a
 * day. isExpired compares raw seconds instead.
 */
package com.qualatec.appframework.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The signed-in user's id and the time texts the app shows. Times may be given in seconds or in
 * milliseconds since the epoch (the server sends both); toMillis tells them apart.
 */
public class AppUserConfig {

    /** Two chat messages further apart than this get a time header between them. */
    private static final long TIME_GAP_MS = 5 * 60 * 1000L;
    /** A recent-contact record older than this, in seconds, is dropped. */
    private static final long RECORD_LIFETIME_S = 30 * 24 * 60 * 60L;
    private static final long DAY_MS = 24 * 60 * 60 * 1000L;
    private static final String[] WEEK_DAYS = {
            "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * volatile, so a change made on one thread is seen by readers on other threads.
     */
    private static volatile long userId;

    public static long getUserId() {
        return userId;
    }

    /** Set by the account manager when a user signs in or out (0). */
    public static void setUserId(long id) {
        userId = id;
    }

    /**
     * Values below 10^11 are taken as seconds (they would be ms before 1973), others as ms.
     */
    static long toMillis(long time) {
        // E.g. 1500000000 is below the limit and becomes 1500000000000, while 1500000000000 is
        // returned unchanged.
        return time < 100000000000L ? time * 1000L : time;
    }

    private static String format(String pattern, long time) {
        // A new formatter is made on each call so that no SimpleDateFormat, which is not
        // thread-safe, is shared between threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(toMillis(time)));
    }

    /**
     * "HH:mm" today, "昨天 HH:mm" yesterday, "MM-dd HH:mm" this year, else "yyyy-MM-dd HH:mm".
     */
    public static String formatTime(long time) {
        long millis = toMillis(time);
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        // Days count calendar boundaries, not 24-hour spans, so 23:50 yesterday against 00:10
        // today is 1. A future time gives a negative count and falls through to the year check.
        int days = daysBetween(millis, now.getTimeInMillis());
        if (days == 0) {
            return format("HH:mm", millis);
        } else if (days == 1) {
            return "昨天 " + format("HH:mm", millis);
        } else if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            return format("MM-dd HH:mm", millis);
        }
        return format("yyyy-MM-dd HH:mm", millis);
    }

    public static String getTimeText(long time) {
        return formatTime(time);
    }

    /** "yyyy-MM-dd". */
    public static String formatDate(long time) {
        return format("yyyy-MM-dd", time);
    }

    /** "M月d日". */
    public static String getDateText(long time) {
        return format("M月d日", time);
    }

    /** "星期一" … "星期日". */
    public static String getWeekText(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(toMillis(time));
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 indexes WEEK_DAYS, whose first
        // entry is Sunday.
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** Today's date and weekday, the first line of a new homework: "M月d日（星期一）". */
    public static String getContentHeader() {
        long now = System.currentTimeMillis();
        return getDateText(now) + "（" + getWeekText(now) + "）";
    }

    /** A duration in ms as "d天h小时m分钟", leaving out leading zero parts. */
    public static String formatRemaining(long millis) {
        // Integer division drops seconds; e.g. 90061000 ms is 1501 minutes, which gives 1 day, 1
        // hour and 1 minute, while 59000 ms gives 0 minutes.
        long minutes = millis / 60000L;
        long days = minutes / (24 * 60);
        long hours = minutes / 60 % 24;
        StringBuilder text = new StringBuilder();
        if (days > 0) {
            text.append(days).append("天");
        }
        // Hours are written whenever days are, even when zero, so 1 day and 5 minutes still shows
        // 0 hours.
        if (days > 0 || hours > 0) {
            text.append(hours).append("小时");
        }
        // Minutes are always written, so a duration under a minute shows 0 minutes.
        return text.append(minutes % 60).append("分钟").toString();
    }

    public static String formatRemainingTime(long millis) {
        return formatRemaining(millis);
    }

    public static boolean isToday(long time) {
        return daysBetween(toMillis(time), System.currentTimeMillis()) == 0;
    }

    /** Both times in seconds; true when record is older than the record lifetime. */
    public static boolean isExpired(long recordTime, long now) {
        // No toMillis here, so both values must be seconds; RECORD_LIFETIME_S is 2592000 s.
        return now - recordTime > RECORD_LIFETIME_S;
    }

    public static boolean isTimeGapExceeded(long lastTime, long currentTime) {
        // Each side is normalised on its own, and the absolute difference makes the argument order
        // irrelevant.
        return Math.abs(toMillis(currentTime) - toMillis(lastTime)) > TIME_GAP_MS;
    }

    /** Whole calendar days from the day of from to the day of to, in the local time zone. */
    static int daysBetween(long from, long to) {
        // Dividing each shifted instant by a day gives a local day number, so two times on the
        // same local day get the same number.
        return (int) (startOfDay(to) / DAY_MS - startOfDay(from) / DAY_MS);
    }

    private static long startOfDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        // The zone and daylight offsets are read for this instant, so a daylight change between
        // the two times is taken into account.
        calendar.setTimeInMillis(millis);
        // Shifted by the zone offset so that whole-day division counts local days.
        return millis + calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET);
    }
}
