/*
 * Maps the eight StudentExamInfo._Fields constants, by ordinal, to the numbers 1 to 8 during class
 * initialization. The order runs USER_ID, ACCOUNT, NAME, EXAM_ID, MAP_SCORE, MAP_RANK,
 * TOTAL_SCORE, TOTAL_RANK. The array is the only state and is not written after initialization.
 */
package com.qualatec.thrift.cloudcampus;

// Maps field enum ordinals to switch case labels.
class StudentExamInfoFieldIndexMap{
    /**
     * One int per enum constant, indexed by ordinal. Slots start at 0 and keep it unless assigned
     * below.
     */
    static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$StudentExamInfo$_Fields = new int[StudentExamInfo._Fields.values().length];

    static {
        // The try around each store keeps one unresolvable constant from aborting initialization.
        // Its slot stays 0 while the rest are filled.
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$StudentExamInfo$_Fields[StudentExamInfo._Fields.USER_ID.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$StudentExamInfo$_Fields[StudentExamInfo._Fields.ACCOUNT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$StudentExamInfo$_Fields[StudentExamInfo._Fields.NAME.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$StudentExamInfo$_Fields[StudentExamInfo._Fields.EXAM_ID.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$StudentExamInfo$_Fields[StudentExamInfo._Fields.MAP_SCORE.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$StudentExamInfo$_Fields[StudentExamInfo._Fields.MAP_RANK.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$StudentExamInfo$_Fields[StudentExamInfo._Fields.TOTAL_SCORE.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            // If TOTAL_RANK is, say, the last of eight constants, ordinal 7, slot 7 gets 8.
            $SwitchMap$com$qualatec$thrift$cloudcampus$StudentExamInfo$_Fields[StudentExamInfo._Fields.TOTAL_RANK.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {}
    }
}
