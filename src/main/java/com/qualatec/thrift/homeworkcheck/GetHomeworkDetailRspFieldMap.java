/*
 * Sets up, once at class initialization, labels 1 to 3 for the PAPER_LIST, STATE and
 * REFUSE_REASONS constants of GetHomeworkDetailRsp._Fields. Each label is stored at the constant's
 * ordinal.
 */
package com.qualatec.thrift.homeworkcheck;

// Maps GetHomeworkDetailRsp field ordinals to switch case labels.
class GetHomeworkDetailRspFieldMap {
    /**
     * Sized to the number of _Fields constants, so an ordinal lookup never goes out of bounds.
     */
    static final int[] $SwitchMap$com$qualatec$thrift$homeworkcheck$GetHomeworkDetailRsp$_Fields = new int[GetHomeworkDetailRsp._Fields.values().length];

    static {
        try {
            $SwitchMap$com$qualatec$thrift$homeworkcheck$GetHomeworkDetailRsp$_Fields[GetHomeworkDetailRsp._Fields.PAPER_LIST.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$homeworkcheck$GetHomeworkDetailRsp$_Fields[GetHomeworkDetailRsp._Fields.STATE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        // Third label; if REFUSE_REASONS were missing at run time, only this slot would stay 0.
        try {
            $SwitchMap$com$qualatec$thrift$homeworkcheck$GetHomeworkDetailRsp$_Fields[GetHomeworkDetailRsp._Fields.REFUSE_REASONS.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
    }
}
