package com.qualatec.thrift.cloudcampus;

// Maps each field of DeletePerformanceReportCommentRsp to its switch case number.
class DeletePerformanceReportCommentRspFieldMap {
    /**
     * Only OK is mapped, to 1; a 0 slot means the field has no case.
     */
    static final int[] SWITCH_MAP = new int[DeletePerformanceReportCommentRsp._Fields.values().length];

    static {
        try {
            SWITCH_MAP[DeletePerformanceReportCommentRsp._Fields.OK.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
    }
}
