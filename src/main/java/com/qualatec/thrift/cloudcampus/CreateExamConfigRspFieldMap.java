package com.qualatec.thrift.cloudcampus;

// Maps each field of CreateExamConfigRsp to its switch case number.
class CreateExamConfigRspFieldMap {
    /**
     * EXAM_ID maps to 1 and XLS_URL to 2; any other ordinal reads 0.
     */
    static final int[] SWITCH_MAP = new int[CreateExamConfigRsp._Fields.values().length];

    static {
        try {
            SWITCH_MAP[CreateExamConfigRsp._Fields.EXAM_ID.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            SWITCH_MAP[CreateExamConfigRsp._Fields.XLS_URL.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
    }
}
