package com.qualatec.thrift.cloudcampus;

// Maps field enum ordinals to switch case indices.
class GetFeedReqFieldMap {
    /**
     * Length equals the _Fields count. Only FEED_ID's slot is set, to 1.
     */
    static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$GetFeedReq$_Fields = new int[GetFeedReq._Fields.values().length];

    static {
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetFeedReq$_Fields[GetFeedReq._Fields.FEED_ID.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
    }
}
