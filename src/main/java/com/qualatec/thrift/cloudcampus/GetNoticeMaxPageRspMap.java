/*
 * Maps GetNoticeMaxPageRsp._Fields ordinals to switch cases. Only MAX_PAGE is set, to 1.
 */
package com.qualatec.thrift.cloudcampus;

// Switch lookup table from GetNoticeMaxPageRsp fields to case numbers.
class GetNoticeMaxPageRspMap {
    /**
     * Every other ordinal keeps the default 0.
     */
    static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$GetNoticeMaxPageRsp$_Fields = new int[GetNoticeMaxPageRsp._Fields.values().length];

    static {
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetNoticeMaxPageRsp$_Fields[GetNoticeMaxPageRsp._Fields.MAX_PAGE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
    }
}
