/*
 * Maps the four GetHomeworkListRsp._Fields constants to labels during static initialization:
 * HOMEWORK_LIST 1, SERVICE_STATUS 2, PAGE 3, HAS_MORE 4. Switch code reads the slot at a field's
 * ordinal to pick its branch.
 */
package com.qualatec.thrift.homeworkcheck;

// Maps GetHomeworkListRsp field ordinals to switch case labels.
class GetHomeworkListRspFieldMap {
    /**
     * One int per _Fields constant; unassigned slots hold 0.
     */
    static final int[] $SwitchMap$com$qualatec$thrift$homeworkcheck$GetHomeworkListRsp$_Fields = new int[GetHomeworkListRsp._Fields.values().length];

    static {
        try {
            $SwitchMap$com$qualatec$thrift$homeworkcheck$GetHomeworkListRsp$_Fields[GetHomeworkListRsp._Fields.HOMEWORK_LIST.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$homeworkcheck$GetHomeworkListRsp$_Fields[GetHomeworkListRsp._Fields.SERVICE_STATUS.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$homeworkcheck$GetHomeworkListRsp$_Fields[GetHomeworkListRsp._Fields.PAGE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        // HAS_MORE gets 4 here. Labels are local to this table, and another response type may
        // number the same field names differently.
        try {
            $SwitchMap$com$qualatec$thrift$homeworkcheck$GetHomeworkListRsp$_Fields[GetHomeworkListRsp._Fields.HAS_MORE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
    }
}
