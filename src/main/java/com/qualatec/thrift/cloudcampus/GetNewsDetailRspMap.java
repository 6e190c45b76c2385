package com.qualatec.thrift.cloudcampus;

// Switch lookup table from GetNewsDetailRsp fields to case numbers.
class GetNewsDetailRspMap {
    static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$GetNewsDetailRsp$_Fields = new int[GetNewsDetailRsp._Fields.values().length];

    static {
        // NEWS_DETAIL is the sole entry at 1; other slots stay 0.
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetNewsDetailRsp$_Fields[GetNewsDetailRsp._Fields.NEWS_DETAIL.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
    }
}
