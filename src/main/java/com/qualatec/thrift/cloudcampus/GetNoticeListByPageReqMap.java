/*
 * Maps GetNoticeListByPageReq._Fields ordinals to the case numbers that a switch on that enum
 * reads. The four entries are written once, during static initialization.
 */
package com.qualatec.thrift.cloudcampus;

// Switch lookup table from GetNoticeListByPageReq fields to case numbers.
class GetNoticeListByPageReqMap {
    /**
     * Sized to the enum, so no lookup can go out of bounds. Unassigned slots stay 0, and 0 matches
     * no case.
     */
    static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$GetNoticeListByPageReq$_Fields = new int[GetNoticeListByPageReq._Fields.values().length];

    static {
        try {
            // PAGE maps to 1 and PAGE_SIZE to 2. A NoSuchFieldError for either leaves just that
            // slot at 0, and the remaining entries are still filled.
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetNoticeListByPageReq$_Fields[GetNoticeListByPageReq._Fields.PAGE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetNoticeListByPageReq$_Fields[GetNoticeListByPageReq._Fields.PAGE_SIZE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetNoticeListByPageReq$_Fields[GetNoticeListByPageReq._Fields.INSTEAD_OF_USER_ID.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetNoticeListByPageReq$_Fields[GetNoticeListByPageReq._Fields.IS_MYSELF.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
    }
}
