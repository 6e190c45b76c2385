/*
 * Maps CreditRankTuple._Fields ordinals to case numbers 1 through 6 once, when the class is first
 * initialized; the static array is shared by every reader.
 */
package com.qualatec.thrift.cloudcampus;

// Maps each field of CreditRankTuple to its switch case number.
class CreditRankTupleFieldMap {
    /**
     * Its length follows the enum's constant count, so an ordinal taken from values() never runs
     * past the end.
     */
    static final int[] SWITCH_MAP = new int[CreditRankTuple._Fields.values().length];

    static {
        // Catching NoSuchFieldError keeps one absent constant from failing the whole static
        // initializer.
        try {
            SWITCH_MAP[CreditRankTuple._Fields.NAME.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            SWITCH_MAP[CreditRankTuple._Fields.AVATAR.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            SWITCH_MAP[CreditRankTuple._Fields.POINT.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            SWITCH_MAP[CreditRankTuple._Fields.RANK.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            SWITCH_MAP[CreditRankTuple._Fields.TITLE.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            SWITCH_MAP[CreditRankTuple._Fields.USER_ID.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
    }
}
