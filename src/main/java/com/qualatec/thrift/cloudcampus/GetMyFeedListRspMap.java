/*
 * Holds the ordinal-to-case table for switches over GetMyFeedListRsp._Fields. The static
 * initializer sets its four entries once and never changes them.
 */
package com.qualatec.thrift.cloudcampus;

// Switch lookup table from GetMyFeedListRsp fields to case numbers.
class GetMyFeedListRspMap {
    /**
     * The length equals the number of enum constants, so every ordinal indexes safely. Unassigned
     * slots read 0, which matches no case.
     */
    static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$GetMyFeedListRsp$_Fields = new int[GetMyFeedListRsp._Fields.values().length];

    static {
        try {
            // Each entry is guarded on its own: if FEED_LIST cannot be resolved, only its slot
            // stays 0, and the other three are still set.
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetMyFeedListRsp$_Fields[GetMyFeedListRsp._Fields.FEED_LIST.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetMyFeedListRsp$_Fields[GetMyFeedListRsp._Fields.CONTEXT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetMyFeedListRsp$_Fields[GetMyFeedListRsp._Fields.HAS_MORE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetMyFeedListRsp$_Fields[GetMyFeedListRsp._Fields.FEED_COUNT.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
    }
}
