package com.qualatec.thrift.cloudcampus;

// Maps each field of DelNoticeReq to its switch case number.
class DelNoticeReqFieldMap {
    /**
     * NOTICE_ID maps to 1 and INSTEAD_OF_USER_ID to 2; a slot left 0 has no case.
     */
    static final int[] SWITCH_MAP = new int[DelNoticeReq._Fields.values().length];

    static {
        try {
            SWITCH_MAP[DelNoticeReq._Fields.NOTICE_ID.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            SWITCH_MAP[DelNoticeReq._Fields.INSTEAD_OF_USER_ID.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
    }
}
