/*
 * Single-entry table: the ordinal of GetHomeworkCountReq._Fields.RESERVE holds 1, every other slot
 * holds 0, and the array is filled once at class initialization.
 */
package com.qualatec.thrift.cloudcampus;

// Maps field enum ordinals to switch case indices.
class GetHomeworkCountReqFieldMap {
    static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$GetHomeworkCountReq$_Fields = new int[GetHomeworkCountReq._Fields.values().length];

    static {
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetHomeworkCountReq$_Fields[GetHomeworkCountReq._Fields.RESERVE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
    }
}
