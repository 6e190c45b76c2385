/*
 * Maps the SingleRecommendReq._Fields constants USER_ID, STUDENT_NAME and TEACHER_NAME, by
 * ordinal, to 1, 2 and 3. The array is filled once when the class initializes and is read-only
 * after that.
 */
package com.qualatec.thrift.cloudcampus;

// Maps field enum ordinals to switch case labels.
class SingleRecommendReqFieldIndexMap{
    static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$SingleRecommendReq$_Fields = new int[SingleRecommendReq._Fields.values().length];

    static {
        // A NoSuchFieldError skips only this slot.
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$SingleRecommendReq$_Fields[SingleRecommendReq._Fields.USER_ID.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$SingleRecommendReq$_Fields[SingleRecommendReq._Fields.STUDENT_NAME.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$SingleRecommendReq$_Fields[SingleRecommendReq._Fields.TEACHER_NAME.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
    }
}
