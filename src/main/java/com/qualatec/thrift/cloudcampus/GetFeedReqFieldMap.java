package com.qualatec.thrift.cloudcampus;

// Maps field enum ordinals to switch case indices.
class GetFeedReqFieldMap {
    /**
     * Length equals the Fields count. Only FEED_ID's slot is set, to 1.
     */
    static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$GetFeedReq$Fields = new int[GetFeedReq.Fields.values().length];

    static {
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetFeedReq$Fields[GetFeedReq.Fields.FEED_ID.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
    }
}
