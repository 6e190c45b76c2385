/*
 * Maps the five StudentInfo._Fields constants, by ordinal, to the numbers 1 to 5, in the sequence
 * USER_ID, ACCOUNT, CLASS_ID, STUDENT_ID, NAME. The table is filled once, when the class
 * initializes.
 */
package com.qualatec.thrift.cloudcampus;

// Maps field enum ordinals to switch case labels.
class StudentInfoFieldIndexMap{
    /**
     * One slot per constant, indexed by ordinal. Any slot left unassigned reads 0.
     */
    static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$StudentInfo$_Fields = new int[StudentInfo._Fields.values().length];

    static {
        // Isolated stores mean a missing constant leaves only its slot at 0.
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$StudentInfo$_Fields[StudentInfo._Fields.USER_ID.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$StudentInfo$_Fields[StudentInfo._Fields.ACCOUNT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$StudentInfo$_Fields[StudentInfo._Fields.CLASS_ID.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$StudentInfo$_Fields[StudentInfo._Fields.STUDENT_ID.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$StudentInfo$_Fields[StudentInfo._Fields.NAME.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
    }
}
