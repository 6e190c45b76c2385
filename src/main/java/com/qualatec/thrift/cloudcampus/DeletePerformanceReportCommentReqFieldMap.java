/*
 * Builds a static table from DeletePerformanceReportCommentReq._Fields ordinals to case numbers 1
 * to 3 (RECORD_ID, STUDENT_ID, CREATER_ID) during class initialization.
 */
package com.qualatec.thrift.cloudcampus;

// Maps each field of DeletePerformanceReportCommentReq to its switch case number.
class DeletePerformanceReportCommentReqFieldMap {
    static final int[] SWITCH_MAP = new int[DeletePerformanceReportCommentReq._Fields.values().length];

    static {
        // If a constant is absent, its slot stays 0 and the next try still runs.
        try {
            SWITCH_MAP[DeletePerformanceReportCommentReq._Fields.RECORD_ID.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            SWITCH_MAP[DeletePerformanceReportCommentReq._Fields.STUDENT_ID.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            SWITCH_MAP[DeletePerformanceReportCommentReq._Fields.CREATER_ID.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
    }
}
