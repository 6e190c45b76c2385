/*
 * Labels the six Paper._Fields constants 1 to 6 (PAPER_ID, SEQ, IMAGE_URL, MARK_LIST, WIDTH,
 * HEIGHT), storing each label at the constant's ordinal during static initialization. Switch code
 * reads the label for a field's ordinal from this array.
 */
package com.qualatec.thrift.homeworkcheck;

// Maps Paper field ordinals to switch case labels.
class PaperFieldMap {
    /**
     * One slot per constant, so every ordinal indexes within bounds.
     */
    static final int[] $SwitchMap$com$qualatec$thrift$homeworkcheck$Paper$_Fields = new int[Paper._Fields.values().length];

    static {
        try {
            $SwitchMap$com$qualatec$thrift$homeworkcheck$Paper$_Fields[Paper._Fields.PAPER_ID.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$homeworkcheck$Paper$_Fields[Paper._Fields.SEQ.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$homeworkcheck$Paper$_Fields[Paper._Fields.IMAGE_URL.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        // MARK_LIST gets 4. If this constant were absent, only its slot would stay 0, and WIDTH
        // and HEIGHT would still get 5 and 6.
        try {
            $SwitchMap$com$qualatec$thrift$homeworkcheck$Paper$_Fields[Paper._Fields.MARK_LIST.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$homeworkcheck$Paper$_Fields[Paper._Fields.WIDTH.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$homeworkcheck$Paper$_Fields[Paper._Fields.HEIGHT.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
    }
}
