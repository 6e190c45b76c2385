package com.qualatec.thrift.cloudcampus;

// Maps each field of DelSchoolNoticeRsp to its switch case number.
class DelSchoolNoticeRspFieldMap {
    static final int[] SWITCH_MAP = new int[DelSchoolNoticeRsp._Fields.values().length];

    static {
        // If NOTICE_ID is absent at run time, its slot simply stays 0.
        try {
            SWITCH_MAP[DelSchoolNoticeRsp._Fields.NOTICE_ID.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
    }
}
