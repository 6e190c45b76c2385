/*
 * Maps GetPaperReq._Fields: MARK_ID's ordinal slot gets label 1, and all others stay 0. The table
 * is filled once when the class initializes.
 */
package com.qualatec.thrift.homeworkcheck;

// Maps GetPaperReq field ordinals to switch case labels.
class GetPaperReqFieldMap {
    static final int[] $SwitchMap$com$qualatec$thrift$homeworkcheck$GetPaperReq$_Fields = new int[GetPaperReq._Fields.values().length];

    static {
        try {
            $SwitchMap$com$qualatec$thrift$homeworkcheck$GetPaperReq$_Fields[GetPaperReq._Fields.MARK_ID.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
    }
}
