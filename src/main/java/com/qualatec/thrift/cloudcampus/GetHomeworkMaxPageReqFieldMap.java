/*
 * Maps GetHomeworkMaxPageReq._Fields ordinals to labels, PAGE_SIZE 1, INSTEAD_OF_USER_ID 2 and
 * IS_MYSELF 3, with every other slot left at 0.
 */
package com.qualatec.thrift.cloudcampus;

// Maps field enum ordinals to switch case indices.
class GetHomeworkMaxPageReqFieldMap {
    static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$GetHomeworkMaxPageReq$_Fields = new int[GetHomeworkMaxPageReq._Fields.values().length];

    static {
        // The three writes are independent: a constant missing at run time throws
        // NoSuchFieldError, which is caught so that only its slot stays 0.
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetHomeworkMaxPageReq$_Fields[GetHomeworkMaxPageReq._Fields.PAGE_SIZE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetHomeworkMaxPageReq$_Fields[GetHomeworkMaxPageReq._Fields.INSTEAD_OF_USER_ID.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetHomeworkMaxPageReq$_Fields[GetHomeworkMaxPageReq._Fields.IS_MYSELF.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
    }
}
