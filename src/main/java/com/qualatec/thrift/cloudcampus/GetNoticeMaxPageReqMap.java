/*
 * Provides the case numbers a switch on GetNoticeMaxPageReq._Fields looks up by ordinal. The table
 * is filled once, in the static block.
 */
package com.qualatec.thrift.cloudcampus;

// Switch lookup table from GetNoticeMaxPageReq fields to case numbers.
class GetNoticeMaxPageReqMap {
    /**
     * Any ordinal is in range. Slots left unset read 0.
     */
    static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$GetNoticeMaxPageReq$_Fields = new int[GetNoticeMaxPageReq._Fields.values().length];

    static {
        try {
            // PAGE_SIZE gets 1, INSTEAD_OF_USER_ID gets 2 and IS_MYSELF gets 3. A NoSuchFieldError
            // only leaves its own slot at 0.
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetNoticeMaxPageReq$_Fields[GetNoticeMaxPageReq._Fields.PAGE_SIZE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetNoticeMaxPageReq$_Fields[GetNoticeMaxPageReq._Fields.INSTEAD_OF_USER_ID.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetNoticeMaxPageReq$_Fields[GetNoticeMaxPageReq._Fields.IS_MYSELF.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
    }
}
