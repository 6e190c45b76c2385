package com.qualatec.thrift.cloudcampus;

// Maps each field of DelHomeworkRsp to its switch case number.
class DelHomeworkRspFieldMap {
    /**
     * Only HOMEWORK_ID gets a case; other slots stay 0.
     */
    static final int[] SWITCH_MAP = new int[DelHomeworkRsp._Fields.values().length];

    static {
        try {
            SWITCH_MAP[DelHomeworkRsp._Fields.HOMEWORK_ID.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
    }
}
