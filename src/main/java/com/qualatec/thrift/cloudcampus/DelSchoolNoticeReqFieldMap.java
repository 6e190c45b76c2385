package com.qualatec.thrift.cloudcampus;

// Maps each field of DelSchoolNoticeReq to its switch case number.
class DelSchoolNoticeReqFieldMap {
    /**
     * Indexed by ordinal; NOTICE_ID gets 1 and any other slot 0.
     */
    static final int[] SWITCH_MAP = new int[DelSchoolNoticeReq._Fields.values().length];

    static {
        try {
            SWITCH_MAP[DelSchoolNoticeReq._Fields.NOTICE_ID.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
    }
}
