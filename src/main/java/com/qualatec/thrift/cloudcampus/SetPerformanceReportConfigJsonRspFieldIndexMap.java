/*
 * Maps the ordinal of SetPerformanceReportConfigJsonRsp._Fields.RESERVE to 1, once, at class
 * initialization. Other ordinals read 0.
 */
package com.qualatec.thrift.cloudcampus;

// Maps field enum ordinals to switch case labels.
class SetPerformanceReportConfigJsonRspFieldIndexMap{
    static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$SetPerformanceReportConfigJsonRsp$_Fields = new int[SetPerformanceReportConfigJsonRsp._Fields.values().length];

    static {
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$SetPerformanceReportConfigJsonRsp$_Fields[SetPerformanceReportConfigJsonRsp._Fields.RESERVE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
    }
}
