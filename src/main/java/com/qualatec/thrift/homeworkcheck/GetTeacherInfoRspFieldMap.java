/*
 * Gives TEACHER label 1 and COMMENT_LIST label 2 in a table indexed by GetTeacherInfoRsp._Fields
 * ordinals, filled once at class initialization.
 */
package com.qualatec.thrift.homeworkcheck;

// Maps GetTeacherInfoRsp field ordinals to switch case labels.
class GetTeacherInfoRspFieldMap {
    /**
     * One slot per constant; a slot left at 0 matches neither label.
     */
    static final int[] $SwitchMap$com$qualatec$thrift$homeworkcheck$GetTeacherInfoRsp$_Fields = new int[GetTeacherInfoRsp._Fields.values().length];

    static {
        try {
            $SwitchMap$com$qualatec$thrift$homeworkcheck$GetTeacherInfoRsp$_Fields[GetTeacherInfoRsp._Fields.TEACHER.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$homeworkcheck$GetTeacherInfoRsp$_Fields[GetTeacherInfoRsp._Fields.COMMENT_LIST.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
    }
}
