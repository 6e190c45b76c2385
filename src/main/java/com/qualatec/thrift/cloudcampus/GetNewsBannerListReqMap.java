package com.qualatec.thrift.cloudcampus;

// Switch lookup table from GetNewsBannerListReq fields to case numbers.
class GetNewsBannerListReqMap {
    /**
     * No entries are set, so every field looks up as 0.
     */
    static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$GetNewsBannerListReq$_Fields = new int[GetNewsBannerListReq._Fields.values().length];
}
