/*
 * Ordinal-indexed case table for switches on GetNewsCommentListRsp._Fields. It is built once, at
 * class initialization.
 */
package com.qualatec.thrift.cloudcampus;

// Switch lookup table from GetNewsCommentListRsp fields to case numbers.
class GetNewsCommentListRspMap {
    /**
     * One int per enum constant. Slots outside the three set below hold 0.
     */
    static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$GetNewsCommentListRsp$_Fields = new int[GetNewsCommentListRsp._Fields.values().length];

    static {
        try {
            // Each assignment has its own try block, so one unresolvable constant cannot stop the
            // rest from being filled.
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetNewsCommentListRsp$_Fields[GetNewsCommentListRsp._Fields.COMMENT_LIST.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetNewsCommentListRsp$_Fields[GetNewsCommentListRsp._Fields.HAS_MORE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetNewsCommentListRsp$_Fields[GetNewsCommentListRsp._Fields.CONTEXT.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
    }
}
