package com.qualatec.thrift.cloudcampus;

// Maps each field of DelNoticeRsp to its switch case number.
class DelNoticeRspFieldMap {
    /**
     * Only NOTICE_ID is mapped; every other ordinal reads 0.
     */
    static final int[] SWITCH_MAP = new int[DelNoticeRsp._Fields.values().length];

    static {
        try {
            SWITCH_MAP[DelNoticeRsp._Fields.NOTICE_ID.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
    }
}
