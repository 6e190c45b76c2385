/*
 * Holds a single mapping: the ordinal of GetFeedRsp._Fields.FEED yields label 1, and every other
 * slot stays 0.
 */
package com.qualatec.thrift.cloudcampus;

// Maps field enum ordinals to switch case indices.
class GetFeedRspFieldMap {
    static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$GetFeedRsp$_Fields = new int[GetFeedRsp._Fields.values().length];

    static {
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetFeedRsp$_Fields[GetFeedRsp._Fields.FEED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
    }
}
