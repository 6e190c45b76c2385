package com.qualatec.thrift.cloudcampus;

// Maps each field of DelHomeworkReq to its switch case number.
class DelHomeworkReqFieldMap {
    /**
     * HOMEWORK_ID maps to 1 and INSTEAD_OF_USER_ID to 2; unlisted ordinals read 0.
     */
    static final int[] SWITCH_MAP = new int[DelHomeworkReq._Fields.values().length];

    static {
        try {
            SWITCH_MAP[DelHomeworkReq._Fields.HOMEWORK_ID.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            SWITCH_MAP[DelHomeworkReq._Fields.INSTEAD_OF_USER_ID.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
    }
}
