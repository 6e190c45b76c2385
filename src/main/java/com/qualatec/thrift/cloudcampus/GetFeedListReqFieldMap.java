/*
 * Fills a static array, when the class initializes, that gives six GetFeedListReq._Fields
 * constants labels 1 to 6 in the order CONTEXT, ACT_ID, PAGE, NUMBER, CLASS_ID, FEED_LIST_TYPE;
 * readers index it with a constant's ordinal and switch on the label they get back.
 */
package com.qualatec.thrift.cloudcampus;

// Maps field enum ordinals to switch case indices.
class GetFeedListReqFieldMap {
    /**
     * Sized from _Fields.values(), so a constant added later still gets a slot, holding 0.
     */
    static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$GetFeedListReq$_Fields = new int[GetFeedListReq._Fields.values().length];

    static {
        // Each assignment has its own try, so a NoSuchFieldError, raised when the loaded enum
        // lacks that constant, leaves just that slot at 0 and the remaining ones still get set.
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetFeedListReq$_Fields[GetFeedListReq._Fields.CONTEXT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetFeedListReq$_Fields[GetFeedListReq._Fields.ACT_ID.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetFeedListReq$_Fields[GetFeedListReq._Fields.PAGE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetFeedListReq$_Fields[GetFeedListReq._Fields.NUMBER.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetFeedListReq$_Fields[GetFeedListReq._Fields.CLASS_ID.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetFeedListReq$_Fields[GetFeedListReq._Fields.FEED_LIST_TYPE.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
    }
}
