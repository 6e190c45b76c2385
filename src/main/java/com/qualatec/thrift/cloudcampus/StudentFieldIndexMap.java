/*
 * Maps the seven Student._Fields constants, STUDENT_ID through SEAT_NAME, by ordinal, to the fixed
 * numbers 1 to 7. The array is filled once in static initialization and only read afterward.
 */
package com.qualatec.thrift.cloudcampus;

// Maps field enum ordinals to switch case labels.
class StudentFieldIndexMap{
    /**
     * Sized from the enum's constant count, so every ordinal indexes a real slot. Unset entries
     * read 0.
     */
    static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$Student$_Fields = new int[Student._Fields.values().length];

    static {
        // Each assignment catches its own NoSuchFieldError, so a constant missing at run time
        // leaves just its slot at 0.
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$Student$_Fields[Student._Fields.STUDENT_ID.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$Student$_Fields[Student._Fields.STUDENT_NUMBER.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$Student$_Fields[Student._Fields.SEAT_NUMBER.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$Student$_Fields[Student._Fields.STUDENT_NAME.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$Student$_Fields[Student._Fields.IDENTITY_ID.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$Student$_Fields[Student._Fields.CLASS_ID.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            // For example, SEAT_NAME always maps to 7, whether its ordinal is 6 or 0.
            $SwitchMap$com$qualatec$thrift$cloudcampus$Student$_Fields[Student._Fields.SEAT_NAME.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
    }
}
