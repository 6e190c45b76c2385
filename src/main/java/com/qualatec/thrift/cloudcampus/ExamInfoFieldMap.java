/*
 * Fills a table once, at class initialization, from ExamInfo._Fields ordinals to case numbers 1 to
 * 5, ending with IS_SHOW.
 */
package com.qualatec.thrift.cloudcampus;

// Maps each field of ExamInfo to its switch case number.
class ExamInfoFieldMap {
    /**
     * Its length equals the enum's constant count, so any ordinal is a valid index; slots not
     * assigned below keep 0.
     */
    static final int[] SWITCH_MAP = new int[ExamInfo._Fields.values().length];

    static {
        try {
            SWITCH_MAP[ExamInfo._Fields.EXAM_ID.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            SWITCH_MAP[ExamInfo._Fields.EXAM_NAME.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            SWITCH_MAP[ExamInfo._Fields.CREATE_TIME.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            // INFOLIST maps to 4; an absent constant leaves its slot at 0 without stopping the
            // remaining entries.
            SWITCH_MAP[ExamInfo._Fields.INFOLIST.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            SWITCH_MAP[ExamInfo._Fields.IS_SHOW.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
    }
}
