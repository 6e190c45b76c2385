/*
 * Builds the ordinal-to-label table for GetHomeworkListByPageReq._Fields: PAGE 1, PAGE_SIZE 2,
 * INSTEAD_OF_USER_ID 3, IS_MYSELF 4.
 */
package com.qualatec.thrift.cloudcampus;

// Maps field enum ordinals to switch case indices.
class GetHomeworkListByPageReqFieldMap {
    /**
     * Shared and static, written only in the block below; its length tracks values(), so no
     * ordinal runs past the end.
     */
    static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$GetHomeworkListByPageReq$_Fields = new int[GetHomeworkListByPageReq._Fields.values().length];

    static {
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetHomeworkListByPageReq$_Fields[GetHomeworkListByPageReq._Fields.PAGE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetHomeworkListByPageReq$_Fields[GetHomeworkListByPageReq._Fields.PAGE_SIZE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetHomeworkListByPageReq$_Fields[GetHomeworkListByPageReq._Fields.INSTEAD_OF_USER_ID.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        // Each constant gets its own try, so losing one to NoSuchFieldError only leaves its slot
        // at 0.
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetHomeworkListByPageReq$_Fields[GetHomeworkListByPageReq._Fields.IS_MYSELF.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
    }
}
