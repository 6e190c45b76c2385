/*
 * Holds a one-label table for GetSubjectListRsp._Fields: SUBJECT_LIST's ordinal slot is set to 1,
 * and the remaining slots stay 0.
 */
package com.qualatec.thrift.homeworkcheck;

// Maps GetSubjectListRsp field ordinals to switch case labels.
class GetSubjectListRspFieldMap {
    static final int[] $SwitchMap$com$qualatec$thrift$homeworkcheck$GetSubjectListRsp$_Fields = new int[GetSubjectListRsp._Fields.values().length];

    static {
        try {
            $SwitchMap$com$qualatec$thrift$homeworkcheck$GetSubjectListRsp$_Fields[GetSubjectListRsp._Fields.SUBJECT_LIST.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
    }
}
