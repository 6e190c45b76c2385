package com.qualatec.thrift.cloudcampus;

// Maps each field of CreditConfigReq to its switch case number.
class CreditConfigReqFieldMap {
    /**
     * Only CFG gets a case; other ordinals read the default 0.
     */
    static final int[] SWITCH_MAP = new int[CreditConfigReq._Fields.values().length];

    static {
        try {
            SWITCH_MAP[CreditConfigReq._Fields.CFG.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
    }
}
