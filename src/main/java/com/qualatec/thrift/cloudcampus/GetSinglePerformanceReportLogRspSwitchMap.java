/*
 * When the class loads, maps GetSinglePerformanceReportLogRsp._Fields ordinals to case numbers:
 * REPORTS 1, COMMENTS 2, STUDENTS 3, and all others 0.
 */
package com.qualatec.thrift.cloudcampus;

class GetSinglePerformanceReportLogRspSwitchMap {
    static final int[] ordinalMap = new int[GetSinglePerformanceReportLogRsp._Fields.values().length];

    static {
        // Separate try blocks stop one absent constant from blocking the later assignments.
        try {
            ordinalMap[GetSinglePerformanceReportLogRsp._Fields.REPORTS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinalMap[GetSinglePerformanceReportLogRsp._Fields.COMMENTS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinalMap[GetSinglePerformanceReportLogRsp._Fields.STUDENTS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }

    }
}
