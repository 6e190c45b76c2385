/*
 * Fills a table at class load that maps CreateExamConfigReq._Fields ordinals to case numbers 1 to
 * 5, in the order EXAM_UU_ID, EXAM_NAME, EXAM_TIME, CLASS_LIST, SUBJECT_LIST.
 */
package com.qualatec.thrift.cloudcampus;

// Maps each field of CreateExamConfigReq to its switch case number.
class CreateExamConfigReqFieldMap {
    static final int[] SWITCH_MAP = new int[CreateExamConfigReq._Fields.values().length];

    static {
        // A missing constant only leaves its own slot at 0; later entries still run because each
        // has its own try.
        try {
            SWITCH_MAP[CreateExamConfigReq._Fields.EXAM_UU_ID.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            SWITCH_MAP[CreateExamConfigReq._Fields.EXAM_NAME.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            SWITCH_MAP[CreateExamConfigReq._Fields.EXAM_TIME.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            SWITCH_MAP[CreateExamConfigReq._Fields.CLASS_LIST.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            SWITCH_MAP[CreateExamConfigReq._Fields.SUBJECT_LIST.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
    }
}
