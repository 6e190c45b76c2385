/*
 * Holds a single-label table for GetLearningAnalysisReq._Fields: the slot at ANALYSIS_ID's ordinal
 * is set to 1, and any other slot stays 0.
 */
package com.qualatec.thrift.homeworkcheck;

// Maps GetLearningAnalysisReq field ordinals to switch case labels.
class GetLearningAnalysisReqFieldMap {
    static final int[] $SwitchMap$com$qualatec$thrift$homeworkcheck$GetLearningAnalysisReq$_Fields = new int[GetLearningAnalysisReq._Fields.values().length];

    static {
        try {
            $SwitchMap$com$qualatec$thrift$homeworkcheck$GetLearningAnalysisReq$_Fields[GetLearningAnalysisReq._Fields.ANALYSIS_ID.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
    }
}
