/*
 * Fills a static table from SearchExamDetailChartReq._Fields ordinals to the numbers 1 through 5,
 * one per field. The table is filled once, when the class is first initialized, and never written
 * again, so every read after that sees the same mapping.
 */
package com.qualatec.thrift.cloudcampus;

// Maps field enum ordinals to switch case labels.
class SearchExamDetailChartReqFieldIndexMap{
    /**
     * Sized from values().length, so every ordinal is a valid index. A constant with no assignment
     * below keeps the default 0, which matches none of the numbers 1 to 5.
     */
    static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$SearchExamDetailChartReq$_Fields = new int[SearchExamDetailChartReq._Fields.values().length];

    static {
        // Each store has its own try block. If a constant is absent from the enum at run time,
        // only its slot is skipped, and the other fields still get their numbers.
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$SearchExamDetailChartReq$_Fields[SearchExamDetailChartReq._Fields.EXAM_TIME.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$SearchExamDetailChartReq$_Fields[SearchExamDetailChartReq._Fields.CLASS_ID.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$SearchExamDetailChartReq$_Fields[SearchExamDetailChartReq._Fields.CLASS_NAME.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$SearchExamDetailChartReq$_Fields[SearchExamDetailChartReq._Fields.EXAM_ID.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$SearchExamDetailChartReq$_Fields[SearchExamDetailChartReq._Fields.EXAM_NAME.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
    }
}
