/*
 * Gives each SendExamScoreReportReq._Fields constant a stable number from 1 to 4, stored at the
 * index of its ordinal. The array is built once during static initialization and only read
 * afterward.
 */
package com.qualatec.thrift.cloudcampus;

// Maps field enum ordinals to switch case labels.
class SendExamScoreReportReqFieldIndexMap{
    /**
     * Length equals the number of enum constants, so indexing by any ordinal stays in bounds.
     * Unset slots read as 0.
     */
    static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$SendExamScoreReportReq$_Fields = new int[SendExamScoreReportReq._Fields.values().length];

    static {
        // Wrapped separately so that one missing constant does not stop the other three from being
        // recorded.
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$SendExamScoreReportReq$_Fields[SendExamScoreReportReq._Fields.EXAM_UU_ID.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$SendExamScoreReportReq$_Fields[SendExamScoreReportReq._Fields.ACTION.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$SendExamScoreReportReq$_Fields[SendExamScoreReportReq._Fields.ACCOUNT_ID.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$SendExamScoreReportReq$_Fields[SendExamScoreReportReq._Fields.SCHOOL_ID.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
    }
}
