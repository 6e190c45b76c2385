/*
 * Holds the case table for switches over GetNoticeListByPageRsp._Fields, indexed by constant
 * ordinal. The static initializer fills six entries once, from FEEDS as 1 through TIP as 6, and
 * nothing writes the array after that.
 */
package com.qualatec.thrift.cloudcampus;

// Switch lookup table from GetNoticeListByPageRsp fields to case numbers.
class GetNoticeListByPageRspMap {
    /**
     * There is one slot per enum constant, since the length is values().length. Slots never
     * written keep 0, which lies outside the cases 1 to 6.
     */
    static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$GetNoticeListByPageRsp$_Fields = new int[GetNoticeListByPageRsp._Fields.values().length];

    static {
        try {
            // Each assignment has its own catch for NoSuchFieldError. A constant that cannot be
            // resolved leaves only its own slot at 0, and class initialization continues.
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetNoticeListByPageRsp$_Fields[GetNoticeListByPageRsp._Fields.FEEDS.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetNoticeListByPageRsp$_Fields[GetNoticeListByPageRsp._Fields.PAGE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetNoticeListByPageRsp$_Fields[GetNoticeListByPageRsp._Fields.PAGE_SIZE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetNoticeListByPageRsp$_Fields[GetNoticeListByPageRsp._Fields.TOTAL_COUNT.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetNoticeListByPageRsp$_Fields[GetNoticeListByPageRsp._Fields.PRIVILEGE_STATUS.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            // For example, TIP.ordinal() reads back 6, and PRIVILEGE_STATUS.ordinal() reads back
            // 5.
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetNoticeListByPageRsp$_Fields[GetNoticeListByPageRsp._Fields.TIP.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
    }
}
