/*
 * Maps the SendExamScoreReportRsp._Fields constants OK and CREDIT_TEXT, by ordinal, to the fixed
 * numbers 1 and 2 when the class initializes.
 */
package com.qualatec.thrift.cloudcampus;

// Maps field enum ordinals to switch case labels.
class SendExamScoreReportRspFieldIndexMap{
    static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$SendExamScoreReportRsp$_Fields = new int[SendExamScoreReportRsp._Fields.values().length];

    static {
        try {
            // A missing constant only leaves its slot at 0.
            $SwitchMap$com$qualatec$thrift$cloudcampus$SendExamScoreReportRsp$_Fields[SendExamScoreReportRsp._Fields.OK.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$SendExamScoreReportRsp$_Fields[SendExamScoreReportRsp._Fields.CREDIT_TEXT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
    }
}
