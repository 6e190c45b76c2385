/*
 * Turns a start and stop pair into one LOGIN_REPORT event carrying the elapsed milliseconds.
 */
package com.qualatec.cloudcampus.module.report;

/**
 * Times a login from start to stop and reports its duration as the login_time event.
 */
public class ReportTimer {
    private long startTime = 0;

    public void start() {
        startTime = System.currentTimeMillis();
    }

    /**
     * Does nothing unless start ran since the last stop.
     */
    public void stop() {
        if (startTime == 0) {
            return;
        }
        long cost = System.currentTimeMillis() - startTime;
        // Reset to 0 so a second stop without a new start reports nothing.
        startTime = 0;
        ReportEvent.LOGIN_REPORT.sendEventWithType(String.valueOf(cost));
    }
}
