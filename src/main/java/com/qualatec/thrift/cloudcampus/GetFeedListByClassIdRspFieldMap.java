package com.qualatec.thrift.cloudcampus;

// Maps field enum ordinals to switch case indices.
class GetFeedListByClassIdRspFieldMap {
    /**
     * Indexed by ordinal, with one slot per _Fields constant. Slots not set below stay 0, which
     * matches no label.
     */
    static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$GetFeedListByClassIdRsp$_Fields = new int[GetFeedListByClassIdRsp._Fields.values().length];

    static {
        // A constant missing at run time is skipped and its slot keeps 0, instead of failing class
        // initialization.
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetFeedListByClassIdRsp$_Fields[GetFeedListByClassIdRsp._Fields.CLASS_ID.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetFeedListByClassIdRsp$_Fields[GetFeedListByClassIdRsp._Fields.FEED_LIST.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetFeedListByClassIdRsp$_Fields[GetFeedListByClassIdRsp._Fields.CONTEXT.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetFeedListByClassIdRsp$_Fields[GetFeedListByClassIdRsp._Fields.HAS_MORE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
    }
}
