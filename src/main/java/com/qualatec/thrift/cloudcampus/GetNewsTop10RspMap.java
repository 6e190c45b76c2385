package com.qualatec.thrift.cloudcampus;

// Switch lookup table from GetNewsTop10Rsp fields to case numbers.
class GetNewsTop10RspMap {
    static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$GetNewsTop10Rsp$_Fields = new int[GetNewsTop10Rsp._Fields.values().length];

    static {
        // NEWS_LIST is the only field mapped to a case, number 1.
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetNewsTop10Rsp$_Fields[GetNewsTop10Rsp._Fields.NEWS_LIST.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
    }
}
