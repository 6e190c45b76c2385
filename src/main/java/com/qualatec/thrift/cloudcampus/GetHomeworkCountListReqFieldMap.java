/*
 * Gives GetHomeworkCountListReq._Fields.RESERVE label 1 at its ordinal; if the loaded enum lacks
 * RESERVE, the caught error leaves the table all zeros.
 */
package com.qualatec.thrift.cloudcampus;

// Maps field enum ordinals to switch case indices.
class GetHomeworkCountListReqFieldMap {
    static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$GetHomeworkCountListReq$_Fields = new int[GetHomeworkCountListReq._Fields.values().length];

    static {
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetHomeworkCountListReq$_Fields[GetHomeworkCountListReq._Fields.RESERVE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
    }
}
