/*
 * Holds the case numbers that a switch over GetNewsCommentListReq._Fields looks up by ordinal. The
 * three entries are filled once, in the static block.
 */
package com.qualatec.thrift.cloudcampus;

// Switch lookup table from GetNewsCommentListReq fields to case numbers.
class GetNewsCommentListReqMap {
    /**
     * Sized to the enum, so no ordinal is out of range. A slot left unset reads 0.
     */
    static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$GetNewsCommentListReq$_Fields = new int[GetNewsCommentListReq._Fields.values().length];

    static {
        try {
            // NEWS_ID maps to 1, ACT_TYPE to 2 and CONTEXT to 3. A NoSuchFieldError only clears
            // its own entry.
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetNewsCommentListReq$_Fields[GetNewsCommentListReq._Fields.NEWS_ID.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetNewsCommentListReq$_Fields[GetNewsCommentListReq._Fields.ACT_TYPE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetNewsCommentListReq$_Fields[GetNewsCommentListReq._Fields.CONTEXT.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
    }
}
