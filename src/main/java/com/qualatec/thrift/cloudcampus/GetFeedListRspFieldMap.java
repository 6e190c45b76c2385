/*
 * Maps the four GetFeedListRsp._Fields constants FEED_LIST, CONTEXT, HAS_MORE and FEED_COUNT to
 * labels 1 through 4 by ordinal, filled once in the static initializer.
 */
package com.qualatec.thrift.cloudcampus;

// Maps field enum ordinals to switch case indices.
class GetFeedListRspFieldMap {
    /**
     * Any constant's ordinal is in range, since the length comes from values(); constants not
     * listed below read 0.
     */
    static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$GetFeedListRsp$_Fields = new int[GetFeedListRsp._Fields.values().length];

    static {
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetFeedListRsp$_Fields[GetFeedListRsp._Fields.FEED_LIST.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetFeedListRsp$_Fields[GetFeedListRsp._Fields.CONTEXT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetFeedListRsp$_Fields[GetFeedListRsp._Fields.HAS_MORE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetFeedListRsp$_Fields[GetFeedListRsp._Fields.FEED_COUNT.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
    }
}
