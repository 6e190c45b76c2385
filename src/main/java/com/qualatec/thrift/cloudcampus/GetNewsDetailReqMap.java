package com.qualatec.thrift.cloudcampus;

// Switch lookup table from GetNewsDetailReq fields to case numbers.
class GetNewsDetailReqMap {
    static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$GetNewsDetailReq$_Fields = new int[GetNewsDetailReq._Fields.values().length];

    static {
        // Only NEWS_ID is mapped; any other ordinal yields 0, the default case.
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetNewsDetailReq$_Fields[GetNewsDetailReq._Fields.NEWS_ID.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
    }
}
