/*
 * Holds a one-label table for GetTeacherInfoReq._Fields, filled on class initialization:
 * TEACHER_ID's ordinal slot receives 1, and the rest stay 0.
 */
package com.qualatec.thrift.homeworkcheck;

// Maps GetTeacherInfoReq field ordinals to switch case labels.
class GetTeacherInfoReqFieldMap {
    static final int[] $SwitchMap$com$qualatec$thrift$homeworkcheck$GetTeacherInfoReq$_Fields = new int[GetTeacherInfoReq._Fields.values().length];

    static {
        try {
            $SwitchMap$com$qualatec$thrift$homeworkcheck$GetTeacherInfoReq$_Fields[GetTeacherInfoReq._Fields.TEACHER_ID.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
    }
}
