/*
 * Holds a single-label table for GetHomeworkListReq._Fields: PAGE's ordinal slot gets 1, and all
 * other slots remain 0.
 */
package com.qualatec.thrift.homeworkcheck;

// Maps GetHomeworkListReq field ordinals to switch case labels.
class GetHomeworkListReqFieldMap {
    static final int[] $SwitchMap$com$qualatec$thrift$homeworkcheck$GetHomeworkListReq$_Fields = new int[GetHomeworkListReq._Fields.values().length];

    static {
        try {
            $SwitchMap$com$qualatec$thrift$homeworkcheck$GetHomeworkListReq$_Fields[GetHomeworkListReq._Fields.PAGE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
    }
}
