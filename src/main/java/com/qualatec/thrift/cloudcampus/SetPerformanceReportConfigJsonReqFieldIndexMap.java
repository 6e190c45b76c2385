/*
 * Assigns the SetPerformanceReportConfigJsonReq._Fields constants NEW_CONFIG, CLASS_ID and
 * INSTEAD_OF_USER_ID the numbers 1, 2 and 3, each stored at that constant's ordinal during static
 * initialization.
 */
package com.qualatec.thrift.cloudcampus;

// Maps field enum ordinals to switch case labels.
class SetPerformanceReportConfigJsonReqFieldIndexMap{
    /**
     * Indexed by ordinal. It has one slot per enum constant, and each slot defaults to 0.
     */
    static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$SetPerformanceReportConfigJsonReq$_Fields = new int[SetPerformanceReportConfigJsonReq._Fields.values().length];

    static {
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$SetPerformanceReportConfigJsonReq$_Fields[SetPerformanceReportConfigJsonReq._Fields.NEW_CONFIG.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$SetPerformanceReportConfigJsonReq$_Fields[SetPerformanceReportConfigJsonReq._Fields.CLASS_ID.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            // The separate try means a missing INSTEAD_OF_USER_ID leaves only this slot at 0.
            $SwitchMap$com$qualatec$thrift$cloudcampus$SetPerformanceReportConfigJsonReq$_Fields[SetPerformanceReportConfigJsonReq._Fields.INSTEAD_OF_USER_ID.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
    }
}
