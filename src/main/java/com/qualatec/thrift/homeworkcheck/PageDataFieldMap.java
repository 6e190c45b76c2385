/*
 * Fills a two-label table for PageData._Fields once at class initialization: NUMBER gets 1 and
 * SIZE gets 2, each stored at the constant's ordinal.
 */
package com.qualatec.thrift.homeworkcheck;

// Maps PageData field ordinals to switch case labels.
class PageDataFieldMap {
    /**
     * Any other constant's slot stays 0.
     */
    static final int[] $SwitchMap$com$qualatec$thrift$homeworkcheck$PageData$_Fields = new int[PageData._Fields.values().length];

    static {
        try {
            $SwitchMap$com$qualatec$thrift$homeworkcheck$PageData$_Fields[PageData._Fields.NUMBER.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$homeworkcheck$PageData$_Fields[PageData._Fields.SIZE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
    }
}
