/*
 * Maps GetPaperRsp._Fields: the slot at PAPER's ordinal holds 1, and any other slot holds 0. The
 * table is set once at class initialization.
 */
package com.qualatec.thrift.homeworkcheck;

// Maps GetPaperRsp field ordinals to switch case labels.
class GetPaperRspFieldMap {
    static final int[] $SwitchMap$com$qualatec$thrift$homeworkcheck$GetPaperRsp$_Fields = new int[GetPaperRsp._Fields.values().length];

    static {
        try {
            $SwitchMap$com$qualatec$thrift$homeworkcheck$GetPaperRsp$_Fields[GetPaperRsp._Fields.PAPER.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
    }
}
