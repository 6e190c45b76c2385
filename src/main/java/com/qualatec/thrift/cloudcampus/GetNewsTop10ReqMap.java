package com.qualatec.thrift.cloudcampus;

// Switch lookup table from GetNewsTop10Req fields to case numbers.
class GetNewsTop10ReqMap {
    /**
     * Nothing is assigned, so every lookup returns 0.
     */
    static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$GetNewsTop10Req$_Fields = new int[GetNewsTop10Req._Fields.values().length];
}
