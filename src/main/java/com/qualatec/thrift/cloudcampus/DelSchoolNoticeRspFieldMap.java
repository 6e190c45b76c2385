package com.qualatec.thrift.cloudcampus;

// Maps each field of DelSchoolNoticeRsp to its switch case number.
class DelSchoolNoticeRspFieldMap {
    static final int[] SWITCH_MAP = new int[DelSchoolNoticeRsp.Field2.values().length];

    static {
        // If NOTICE_ID is absent at run time, its slot simply stays 0.
        try {
            SWITCH_MAP[DelSchoolNoticeRsp.Field2.NOTICE_ID.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
    }
}
