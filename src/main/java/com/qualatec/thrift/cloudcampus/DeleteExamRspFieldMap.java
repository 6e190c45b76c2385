package com.qualatec.thrift.cloudcampus;

// Maps each field of DeleteExamRsp to its switch case number.
class DeleteExamRspFieldMap {
    /**
     * Only OK gets case 1; every other ordinal reads 0.
     */
    static final int[] SWITCH_MAP = new int[DeleteExamRsp._Fields.values().length];

    static {
        try {
            SWITCH_MAP[DeleteExamRsp._Fields.OK.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
    }
}
