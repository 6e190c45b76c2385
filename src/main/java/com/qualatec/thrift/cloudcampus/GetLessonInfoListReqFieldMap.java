/*
 * Single-entry table for GetLessonInfoListReq._Fields: RESERVE's ordinal holds 1, and a
 * NoSuchFieldError on RESERVE is caught, leaving the table all zeros.
 */
package com.qualatec.thrift.cloudcampus;

// Maps field enum ordinals to switch case indices.
class GetLessonInfoListReqFieldMap {
    static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$GetLessonInfoListReq$_Fields = new int[GetLessonInfoListReq._Fields.values().length];

    static {
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetLessonInfoListReq$_Fields[GetLessonInfoListReq._Fields.RESERVE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
    }
}
