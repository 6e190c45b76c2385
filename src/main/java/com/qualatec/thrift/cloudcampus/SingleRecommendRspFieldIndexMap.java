/*
 * Stores 1 for RET_CODE and 2 for MSG at the ordinals of the matching SingleRecommendRsp._Fields
 * constants, once during class initialization. Unlisted ordinals read 0.
 */
package com.qualatec.thrift.cloudcampus;

// Maps field enum ordinals to switch case labels.
class SingleRecommendRspFieldIndexMap{
    static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$SingleRecommendRsp$_Fields = new int[SingleRecommendRsp._Fields.values().length];

    static {
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$SingleRecommendRsp$_Fields[SingleRecommendRsp._Fields.RET_CODE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$SingleRecommendRsp$_Fields[SingleRecommendRsp._Fields.MSG.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
    }
}
