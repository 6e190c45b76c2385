/*
 * Lets a switch on GetNoticeFeedRsp._Fields choose its branch by reading this array at the
 * constant's ordinal. The static initializer assigns seven case numbers once, in order from FEEDS
 * as 1 to TIP as 7. After that the table is only read.
 */
package com.qualatec.thrift.cloudcampus;

// Switch lookup table from GetNoticeFeedRsp fields to case numbers.
class GetNoticeFeedRspMap {
    /**
     * The array holds one int per enum constant. Any ordinal not assigned below keeps 0, which is
     * outside the range 1 to 7 and so matches no case.
     */
    static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$GetNoticeFeedRsp$_Fields = new int[GetNoticeFeedRsp._Fields.values().length];

    static {
        try {
            // The try blocks are independent. One unresolvable constant blanks only its own slot
            // and does not abort initialization of the class.
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetNoticeFeedRsp$_Fields[GetNoticeFeedRsp._Fields.FEEDS.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetNoticeFeedRsp$_Fields[GetNoticeFeedRsp._Fields.HAS_MORE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetNoticeFeedRsp$_Fields[GetNoticeFeedRsp._Fields.CONTEXT.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetNoticeFeedRsp$_Fields[GetNoticeFeedRsp._Fields.UNCHECK_COUNT.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetNoticeFeedRsp$_Fields[GetNoticeFeedRsp._Fields.PRIVILEGE_STATUS.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetNoticeFeedRsp$_Fields[GetNoticeFeedRsp._Fields.BUY_URL.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            // TIP is the last entry. For example, reading the slot at TIP.ordinal() yields 7.
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetNoticeFeedRsp$_Fields[GetNoticeFeedRsp._Fields.TIP.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
    }
}
