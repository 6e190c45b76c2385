/*
 * Unlike its neighbours, keys on the nested FeedbackField enum rather than _Fields, giving
 * FEEDBACK_LIST label 1 and leaving every other ordinal at 0.
 */
package com.qualatec.thrift.cloudcampus;

// Maps field enum ordinals to switch case indices.
class GetHomeworkCheckFeedbackRspFieldMap {
    static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$GetHomeworkCheckFeedbackRsp$FeedbackField = new int[GetHomeworkCheckFeedbackRsp.FeedbackField.values().length];

    static {
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetHomeworkCheckFeedbackRsp$FeedbackField[GetHomeworkCheckFeedbackRsp.FeedbackField.FEEDBACK_LIST.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
    }
}
