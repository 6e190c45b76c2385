/*
 * Lets a switch on GetMyFeedListReq._Fields index this table by ordinal, instead of branching on
 * the enum directly. The static block fills the table once.
 */
package com.qualatec.thrift.cloudcampus;

// Switch lookup table from GetMyFeedListReq fields to case numbers.
class GetMyFeedListReqMap {
    /**
     * Any slot not written below stays 0.
     */
    static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$GetMyFeedListReq$_Fields = new int[GetMyFeedListReq._Fields.values().length];

    static {
        try {
            // Looking up CONTEXT.ordinal() gives 1 and PAGE gives 2. A NoSuchFieldError leaves
            // just that slot at 0.
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetMyFeedListReq$_Fields[GetMyFeedListReq._Fields.CONTEXT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetMyFeedListReq$_Fields[GetMyFeedListReq._Fields.PAGE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetMyFeedListReq$_Fields[GetMyFeedListReq._Fields.NUMBER.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
    }
}
