/*
 * Maps each of the nine SearchExamDetailChartRsp._Fields constants, by ordinal, to a fixed number
 * from 1 to 9. The static block runs the nine stores in sequence during class initialization. The
 * resulting array is the only state, and it is shared by all readers. Its contents do not depend
 * on where each constant sits in the enum.
 */
package com.qualatec.thrift.cloudcampus;

// Maps field enum ordinals to switch case labels.
class SearchExamDetailChartRspFieldIndexMap{
    /**
     * One slot per enum constant. Reading table[f.ordinal()] for any constant f yields 1 to 9 for
     * the listed fields and 0 for any constant not listed below.
     */
    static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$SearchExamDetailChartRsp$_Fields = new int[SearchExamDetailChartRsp._Fields.values().length];

    static {
        // A NoSuchFieldError from one constant lookup is caught here and leaves that slot at 0.
        // Initialization goes on to the remaining eight fields instead of failing the whole class.
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$SearchExamDetailChartRsp$_Fields[SearchExamDetailChartRsp._Fields.STUDENT_NUMBER.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$SearchExamDetailChartRsp$_Fields[SearchExamDetailChartRsp._Fields.EXAM_CLASS_STU_NUMBER.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$SearchExamDetailChartRsp$_Fields[SearchExamDetailChartRsp._Fields.EXAM_TOTAL_STU_NUMBER.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$SearchExamDetailChartRsp$_Fields[SearchExamDetailChartRsp._Fields.STUDENTS.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$SearchExamDetailChartRsp$_Fields[SearchExamDetailChartRsp._Fields.SUBJECTS.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$SearchExamDetailChartRsp$_Fields[SearchExamDetailChartRsp._Fields.MINSCORE.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$SearchExamDetailChartRsp$_Fields[SearchExamDetailChartRsp._Fields.MAXSCORE.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$SearchExamDetailChartRsp$_Fields[SearchExamDetailChartRsp._Fields.AVGSCORE.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {}
        try {
            // For example, if SUB_MAP were declared first in the enum, its ordinal 0 would index
            // slot 0 and store 9 there. The number follows the field, not its position.
            $SwitchMap$com$qualatec$thrift$cloudcampus$SearchExamDetailChartRsp$_Fields[SearchExamDetailChartRsp._Fields.SUB_MAP.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {}
    }
}
