package com.qualatec.thrift.cloudcampus;

// Maps each field of ExamConfig to its switch case number.
class ExamConfigFieldMap {
    /**
     * ACTION_ID maps to 1 and VALUE to 2; any other ordinal reads 0.
     */
    static final int[] SWITCH_MAP = new int[ExamConfig._Fields.values().length];

    static {
        try {
            SWITCH_MAP[ExamConfig._Fields.ACTION_ID.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            SWITCH_MAP[ExamConfig._Fields.VALUE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
    }
}
