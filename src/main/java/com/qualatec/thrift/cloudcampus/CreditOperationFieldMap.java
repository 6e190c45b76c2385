/*
 * Fills, at class initialization, a table from CreditOperation._Fields ordinals to case numbers 1
 * to 4, starting with CMD_DESC.
 */
package com.qualatec.thrift.cloudcampus;

// Maps each field of CreditOperation to its switch case number.
class CreditOperationFieldMap {
    /**
     * Entries that are never assigned stay 0, which matches none of the case numbers set below.
     */
    static final int[] SWITCH_MAP = new int[CreditOperation._Fields.values().length];

    static {
        try {
            SWITCH_MAP[CreditOperation._Fields.CMD_DESC.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            SWITCH_MAP[CreditOperation._Fields.N_CREDITS.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            SWITCH_MAP[CreditOperation._Fields.TIME.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            SWITCH_MAP[CreditOperation._Fields.CMD_ID.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
    }
}
