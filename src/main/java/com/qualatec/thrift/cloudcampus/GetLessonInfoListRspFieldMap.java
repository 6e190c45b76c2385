/*
 * Maps GetLessonInfoListRsp._Fields.LESSON_LIST to label 1 and INTRODUCE to label 2, each at its
 * constant's ordinal, filling the table once in the static initializer.
 */
package com.qualatec.thrift.cloudcampus;

// Maps field enum ordinals to switch case indices.
class GetLessonInfoListRspFieldMap {
    static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$GetLessonInfoListRsp$_Fields = new int[GetLessonInfoListRsp._Fields.values().length];

    static {
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetLessonInfoListRsp$_Fields[GetLessonInfoListRsp._Fields.LESSON_LIST.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        // Guarded alone, so INTRODUCE is still set even if the LESSON_LIST line threw.
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetLessonInfoListRsp$_Fields[GetLessonInfoListRsp._Fields.INTRODUCE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
    }
}
