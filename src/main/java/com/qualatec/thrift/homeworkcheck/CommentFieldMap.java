/*
 * Fills a table from Comment._Fields ordinals during static initialization, giving CREATOR,
 * CONTENT and CREATE_TIME the labels 1, 2 and 3 in that order. A switch reads the slot for a
 * field's ordinal and branches on that label.
 */
package com.qualatec.thrift.homeworkcheck;

// Maps Comment field ordinals to switch case labels.
class CommentFieldMap {
    /**
     * A slot left at 0 means the constant was not mapped.
     */
    static final int[] $SwitchMap$com$qualatec$thrift$homeworkcheck$Comment$_Fields = new int[Comment._Fields.values().length];

    static {
        try {
            $SwitchMap$com$qualatec$thrift$homeworkcheck$Comment$_Fields[Comment._Fields.CREATOR.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$homeworkcheck$Comment$_Fields[Comment._Fields.CONTENT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$homeworkcheck$Comment$_Fields[Comment._Fields.CREATE_TIME.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
    }
}
