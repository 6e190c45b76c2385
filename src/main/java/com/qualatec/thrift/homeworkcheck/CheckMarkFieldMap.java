/*
 * Builds, once when the class is first initialized, an int table that turns each CheckMark._Fields
 * constant into a fixed label from 1 to 7. A switch can then branch on the label stored at a
 * constant's ordinal rather than on the ordinal itself. Any slot not assigned below keeps the
 * default 0 and matches none of these labels.
 */
package com.qualatec.thrift.homeworkcheck;

// Maps CheckMark field ordinals to switch case labels.
class CheckMarkFieldMap {
    /**
     * The length equals the number of _Fields constants, so any ordinal is a valid index; for
     * example, reading the slot for STATE yields 4.
     */
    static final int[] $SwitchMap$com$qualatec$thrift$homeworkcheck$CheckMark$_Fields = new int[CheckMark._Fields.values().length];

    static {
        // Each assignment has its own try. If a constant is missing from _Fields at run time, only
        // that entry fails with NoSuchFieldError and stays 0, while the other entries are still
        // filled.
        try {
            $SwitchMap$com$qualatec$thrift$homeworkcheck$CheckMark$_Fields[CheckMark._Fields.MARK_ID.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$homeworkcheck$CheckMark$_Fields[CheckMark._Fields.SEQ_ID.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$homeworkcheck$CheckMark$_Fields[CheckMark._Fields.POSITION.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$homeworkcheck$CheckMark$_Fields[CheckMark._Fields.STATE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$homeworkcheck$CheckMark$_Fields[CheckMark._Fields.AUDIO_URL.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$homeworkcheck$CheckMark$_Fields[CheckMark._Fields.CONTENT.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$homeworkcheck$CheckMark$_Fields[CheckMark._Fields.TAG.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
    }
}
