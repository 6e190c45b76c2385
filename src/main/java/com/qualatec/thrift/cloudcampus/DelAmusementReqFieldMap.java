package com.qualatec.thrift.cloudcampus;

// Maps each field of DelAmusementReq to its switch case number.
class DelAmusementReqFieldMap {
    /**
     * ACT_ID is the only mapped field; other slots keep 0.
     */
    static final int[] SWITCH_MAP = new int[DelAmusementReq._Fields.values().length];

    static {
        try {
            SWITCH_MAP[DelAmusementReq._Fields.ACT_ID.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
    }
}
