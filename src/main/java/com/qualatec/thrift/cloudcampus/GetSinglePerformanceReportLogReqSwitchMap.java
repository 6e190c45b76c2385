/*
 * Maps the ordinal of GetSinglePerformanceReportLogReq._Fields.RECORD_ID to case 1. Any other
 * constant, or a missing RECORD_ID, leaves 0.
 */
package com.qualatec.thrift.cloudcampus;

class GetSinglePerformanceReportLogReqSwitchMap {
    static final int[] ordinalMap = new int[GetSinglePerformanceReportLogReq._Fields.values().length];

    static {
        try {
            ordinalMap[GetSinglePerformanceReportLogReq._Fields.RECORD_ID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

    }
}
