/*
 * Builds the largest table here: each of the fifteen Homework._Fields constants assigned below
 * gets a label from 1 to 15 at its ordinal, filled once when the class initializes. A switch over
 * a Homework field reads the label stored at that field's ordinal, so the switch depends on these
 * labels rather than on the enum's declared order. Each assignment is guarded on its own, so a
 * constant absent at run time leaves only its slot at 0.
 */
package com.qualatec.thrift.homeworkcheck;

// Maps Homework field ordinals to switch case labels.
class HomeworkFieldMap {
    /**
     * Length equals Homework._Fields.values().length; if the enum gains a constant that is not
     * assigned below, that constant's slot reads 0.
     */
    static final int[] $SwitchMap$com$qualatec$thrift$homeworkcheck$Homework$_Fields = new int[Homework._Fields.values().length];

    static {
        // Labels are handed out in the order of these blocks, starting here with HOMEWORK_ID as 1
        // and ending with CONSUME as 15.
        try {
            $SwitchMap$com$qualatec$thrift$homeworkcheck$Homework$_Fields[Homework._Fields.HOMEWORK_ID.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$homeworkcheck$Homework$_Fields[Homework._Fields.SUBJECT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$homeworkcheck$Homework$_Fields[Homework._Fields.STATE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$homeworkcheck$Homework$_Fields[Homework._Fields.CREATE_TIME.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$homeworkcheck$Homework$_Fields[Homework._Fields.TEACHER.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$homeworkcheck$Homework$_Fields[Homework._Fields.MEMO.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$homeworkcheck$Homework$_Fields[Homework._Fields.RIGHT_COUNT.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$homeworkcheck$Homework$_Fields[Homework._Fields.WRONG_COUNT.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$homeworkcheck$Homework$_Fields[Homework._Fields.RIGHT_RATIO.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {}
        // LEVEL gets 10, the first two-digit label; the values are plain ints and need no special
        // handling.
        try {
            $SwitchMap$com$qualatec$thrift$homeworkcheck$Homework$_Fields[Homework._Fields.LEVEL.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$homeworkcheck$Homework$_Fields[Homework._Fields.COMMENT.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$homeworkcheck$Homework$_Fields[Homework._Fields.AUDIO_URL.ordinal()] = 12;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$homeworkcheck$Homework$_Fields[Homework._Fields.PHOTO_LIST.ordinal()] = 13;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$homeworkcheck$Homework$_Fields[Homework._Fields.PROGRESS.ordinal()] = 14;
        } catch (NoSuchFieldError ignored) {}
        try {
            // CONSUME takes the last label, 15, which equals the number of assignments in this
            // block.
            $SwitchMap$com$qualatec$thrift$homeworkcheck$Homework$_Fields[Homework._Fields.CONSUME.ordinal()] = 15;
        } catch (NoSuchFieldError ignored) {}
    }
}
