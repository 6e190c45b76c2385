package com.qualatec.thrift.cloudcampus;

// Maps each field of DelAmusementRsp to its switch case number.
class DelAmusementRspFieldMap {
    /**
     * Only ACT_ID gets case 1; any other ordinal reads 0.
     */
    static final int[] SWITCH_MAP = new int[DelAmusementRsp._Fields.values().length];

    static {
        try {
            SWITCH_MAP[DelAmusementRsp._Fields.ACT_ID.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
    }
}
