package com.qualatec.thrift.cloudcampus;

// Maps each field of CreditConfigRsp to its switch case number.
class CreditConfigRspFieldMap {
    /**
     * Only STATE gets case 1; any other slot stays 0.
     */
    static final int[] SWITCH_MAP = new int[CreditConfigRsp._Fields.values().length];

    static {
        try {
            SWITCH_MAP[CreditConfigRsp._Fields.STATE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
    }
}
