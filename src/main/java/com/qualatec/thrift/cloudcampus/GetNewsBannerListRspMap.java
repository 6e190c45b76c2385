/*
 * Maps GetNewsBannerListRsp._Fields ordinals to switch case numbers. Only BANNER_LIST is given a
 * case, 1.
 */
package com.qualatec.thrift.cloudcampus;

// Switch lookup table from GetNewsBannerListRsp fields to case numbers.
class GetNewsBannerListRspMap {
    /**
     * Ordinals other than BANNER_LIST's keep the default 0.
     */
    static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$GetNewsBannerListRsp$_Fields = new int[GetNewsBannerListRsp._Fields.values().length];

    static {
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetNewsBannerListRsp$_Fields[GetNewsBannerListRsp._Fields.BANNER_LIST.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
    }
}
