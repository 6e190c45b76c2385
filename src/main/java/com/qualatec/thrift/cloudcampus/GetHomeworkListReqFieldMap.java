/*
 * Fills a static label table for GetHomeworkListReq._Fields, CONTEXT 1, INSTEAD_OF_USER_ID 2,
 * IS_MYSELF 3, IS_MY_UNCHECKED 4 and CLASS_ID 5, each stored at its constant's ordinal.
 */
package com.qualatec.thrift.cloudcampus;

// Maps field enum ordinals to switch case indices.
class GetHomeworkListReqFieldMap {
    /**
     * Unset entries stay 0, which none of the labels 1 to 5 uses.
     */
    static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$GetHomeworkListReq$_Fields = new int[GetHomeworkListReq._Fields.values().length];

    static {
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetHomeworkListReq$_Fields[GetHomeworkListReq._Fields.CONTEXT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetHomeworkListReq$_Fields[GetHomeworkListReq._Fields.INSTEAD_OF_USER_ID.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetHomeworkListReq$_Fields[GetHomeworkListReq._Fields.IS_MYSELF.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetHomeworkListReq$_Fields[GetHomeworkListReq._Fields.IS_MY_UNCHECKED.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        // A NoSuchFieldError for CLASS_ID is caught, so class initialization still completes and
        // only this slot is left at 0.
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetHomeworkListReq$_Fields[GetHomeworkListReq._Fields.CLASS_ID.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
    }
}
