/*
 * Holds a one-label table for GetLearningAnalysisListReq._Fields, filled once on class
 * initialization: PAGE's ordinal slot receives 1, and the rest stay 0.
 */
package com.qualatec.thrift.homeworkcheck;

// Maps GetLearningAnalysisListReq field ordinals to switch case labels.
class GetLearningAnalysisListReqFieldMap {
    static final int[] $SwitchMap$com$qualatec$thrift$homeworkcheck$GetLearningAnalysisListReq$_Fields = new int[GetLearningAnalysisListReq._Fields.values().length];

    static {
        try {
            $SwitchMap$com$qualatec$thrift$homeworkcheck$GetLearningAnalysisListReq$_Fields[GetLearningAnalysisListReq._Fields.PAGE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
    }
}
