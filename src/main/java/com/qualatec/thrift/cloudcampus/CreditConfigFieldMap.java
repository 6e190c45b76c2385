/*
 * Builds a lookup from CreditConfig._Fields ordinals to case numbers 1 to 5 when the class
 * initializes; readers index it with a field's ordinal().
 */
package com.qualatec.thrift.cloudcampus;

// Maps each field of CreditConfig to its switch case number.
class CreditConfigFieldMap {
    static final int[] SWITCH_MAP = new int[CreditConfig._Fields.values().length];

    static {
        try {
            SWITCH_MAP[CreditConfig._Fields.CMD_ID.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            // The number comes from the order in this block, not from the ordinal: if N_CREDITS
            // had ordinal 1, SWITCH_MAP[1] would become 2.
            SWITCH_MAP[CreditConfig._Fields.N_CREDITS.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            SWITCH_MAP[CreditConfig._Fields.TIMES.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            SWITCH_MAP[CreditConfig._Fields.TYPE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            SWITCH_MAP[CreditConfig._Fields.CMD_DESC.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
    }
}
