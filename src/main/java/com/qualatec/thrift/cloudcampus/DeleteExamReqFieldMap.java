package com.qualatec.thrift.cloudcampus;

// Maps each field of DeleteExamReq to its switch case number.
class DeleteExamReqFieldMap {
    /**
     * EXAM_UU_ID maps to 1 and DELETER_USER_ID to 2; unlisted slots read 0.
     */
    static final int[] SWITCH_MAP = new int[DeleteExamReq._Fields.values().length];

    static {
        try {
            SWITCH_MAP[DeleteExamReq._Fields.EXAM_UU_ID.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            SWITCH_MAP[DeleteExamReq._Fields.DELETER_USER_ID.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
    }
}
