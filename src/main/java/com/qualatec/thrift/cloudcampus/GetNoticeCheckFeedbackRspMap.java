/*
 * Maps GetNoticeCheckFeedbackRsp._Fields ordinals to case numbers. Only FEEDBACK_LIST is set, to
 * 1.
 */
package com.qualatec.thrift.cloudcampus;

// Switch lookup table from GetNoticeCheckFeedbackRsp fields to case numbers.
class GetNoticeCheckFeedbackRspMap {
    /**
     * Every other ordinal reads the default 0.
     */
    static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$GetNoticeCheckFeedbackRsp$_Fields = new int[GetNoticeCheckFeedbackRsp._Fields.values().length];

    static {
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetNoticeCheckFeedbackRsp$_Fields[GetNoticeCheckFeedbackRsp._Fields.FEEDBACK_LIST.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
    }
}
