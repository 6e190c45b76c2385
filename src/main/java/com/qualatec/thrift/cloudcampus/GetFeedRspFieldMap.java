package com.qualatec.thrift.cloudcampus;

// Maps field enum ordinals to switch case indices.
class GetFeedRspFieldMap {
    static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$GetFeedRsp$Fields = new int[GetFeedRsp.Fields.values().length];

    static {
        // If FEED is missing at run time, its slot stays 0 rather than breaking initialization.
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetFeedRsp$Fields[GetFeedRsp.Fields.FEED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
    }
}
