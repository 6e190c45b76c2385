/*
 * Maps ExamIdToData._Fields ordinals to case numbers 1 to 3 at class initialization; ordinals that
 * are not set read 0.
 */
package com.qualatec.thrift.cloudcampus;

// Maps each field of ExamIdToData to its switch case number.
class ExamIdToDataFieldMap {
    static final int[] SWITCH_MAP = new int[ExamIdToData._Fields.values().length];

    static {
        try {
            SWITCH_MAP[ExamIdToData._Fields.ACTION_ID.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            SWITCH_MAP[ExamIdToData._Fields.DATA.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        // STR_DATA gets 3 whatever its ordinal is.
        try {
            SWITCH_MAP[ExamIdToData._Fields.STR_DATA.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
    }
}
