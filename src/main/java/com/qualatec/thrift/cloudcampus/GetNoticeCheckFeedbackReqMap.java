/*
 * Supplies the case numbers for a switch over GetNoticeCheckFeedbackReq._Fields, indexed by
 * ordinal. The table is filled once, when the class initializes.
 */
package com.qualatec.thrift.cloudcampus;

// Switch lookup table from GetNoticeCheckFeedbackReq fields to case numbers.
class GetNoticeCheckFeedbackReqMap {
    /**
     * Sized to the enum, so any ordinal indexes safely. Slots left unset keep 0.
     */
    static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$GetNoticeCheckFeedbackReq$_Fields = new int[GetNoticeCheckFeedbackReq._Fields.values().length];

    static {
        try {
            // NOTICE_ID, CLASS_ID and INSTEAD_OF_USER_ID get 1, 2 and 3. A missing constant only
            // leaves its own slot at 0.
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetNoticeCheckFeedbackReq$_Fields[GetNoticeCheckFeedbackReq._Fields.NOTICE_ID.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetNoticeCheckFeedbackReq$_Fields[GetNoticeCheckFeedbackReq._Fields.CLASS_ID.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetNoticeCheckFeedbackReq$_Fields[GetNoticeCheckFeedbackReq._Fields.INSTEAD_OF_USER_ID.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
    }
}
