/*
 * Holds a one-entry label table for GetHomeworkDetailReq._Fields: the slot at HOMEWORK_ID's
 * ordinal gets 1, and every other slot stays 0, which matches no label.
 */
package com.qualatec.thrift.homeworkcheck;

// Maps GetHomeworkDetailReq field ordinals to switch case labels.
class GetHomeworkDetailReqFieldMap {
    static final int[] $SwitchMap$com$qualatec$thrift$homeworkcheck$GetHomeworkDetailReq$_Fields = new int[GetHomeworkDetailReq._Fields.values().length];

    static {
        try {
            $SwitchMap$com$qualatec$thrift$homeworkcheck$GetHomeworkDetailReq$_Fields[GetHomeworkDetailReq._Fields.HOMEWORK_ID.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
    }
}
