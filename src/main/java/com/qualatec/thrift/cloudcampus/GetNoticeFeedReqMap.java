/*
 * Holds the ordinal-to-case table for switches over GetNoticeFeedReq._Fields. The static block
 * writes four entries once, and the array is only read afterwards.
 */
package com.qualatec.thrift.cloudcampus;

// Switch lookup table from GetNoticeFeedReq fields to case numbers.
class GetNoticeFeedReqMap {
    /**
     * Its length matches values(), so each constant has a slot. Unwritten slots hold 0, which
     * matches none of the cases 1 to 4.
     */
    static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$GetNoticeFeedReq$_Fields = new int[GetNoticeFeedReq._Fields.values().length];

    static {
        try {
            // Every store is wrapped separately. A NoSuchFieldError for CONTEXT, for instance,
            // leaves slot CONTEXT.ordinal() at 0, while the remaining three are still set.
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetNoticeFeedReq$_Fields[GetNoticeFeedReq._Fields.CONTEXT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetNoticeFeedReq$_Fields[GetNoticeFeedReq._Fields.INSTEAD_OF_USER_ID.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetNoticeFeedReq$_Fields[GetNoticeFeedReq._Fields.IS_MYSELF.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetNoticeFeedReq$_Fields[GetNoticeFeedReq._Fields.IS_MY_UNCHECKED.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
    }
}
