/*
 * Maps GetHomeworkCheckFeedbackReq._Fields ordinals to labels, HOMEWORK_ID to 1, CLASS_ID to 2 and
 * INSTEAD_OF_USER_ID to 3, all written in the static initializer before any read.
 */
package com.qualatec.thrift.cloudcampus;

// Maps field enum ordinals to switch case indices.
class GetHomeworkCheckFeedbackReqFieldMap {
    /**
     * Example: whatever ordinal CLASS_ID has, reading that index returns 2; the index of a
     * constant not listed returns 0.
     */
    static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$GetHomeworkCheckFeedbackReq$_Fields = new int[GetHomeworkCheckFeedbackReq._Fields.values().length];

    static {
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetHomeworkCheckFeedbackReq$_Fields[GetHomeworkCheckFeedbackReq._Fields.HOMEWORK_ID.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetHomeworkCheckFeedbackReq$_Fields[GetHomeworkCheckFeedbackReq._Fields.CLASS_ID.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetHomeworkCheckFeedbackReq$_Fields[GetHomeworkCheckFeedbackReq._Fields.INSTEAD_OF_USER_ID.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
    }
}
