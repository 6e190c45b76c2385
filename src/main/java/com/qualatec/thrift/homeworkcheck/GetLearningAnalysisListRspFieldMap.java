/*
 * Gives GetLearningAnalysisListRsp._Fields constants labels 1 to 4 at their ordinals when the
 * class initializes. A switch over a field looks up its label here.
 */
package com.qualatec.thrift.homeworkcheck;

// Maps GetLearningAnalysisListRsp field ordinals to switch case labels.
class GetLearningAnalysisListRspFieldMap {
    /**
     * Array length matches the constant count, so indexing by any ordinal is in range.
     */
    static final int[] $SwitchMap$com$qualatec$thrift$homeworkcheck$GetLearningAnalysisListRsp$_Fields = new int[GetLearningAnalysisListRsp._Fields.values().length];

    static {
        try {
            $SwitchMap$com$qualatec$thrift$homeworkcheck$GetLearningAnalysisListRsp$_Fields[GetLearningAnalysisListRsp._Fields.ANALYSIS_LIST.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$homeworkcheck$GetLearningAnalysisListRsp$_Fields[GetLearningAnalysisListRsp._Fields.SERVICE_STATUS.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        // The order here differs from the homework list response: HAS_MORE is 3 and PAGE is 4,
        // while GetHomeworkListRspFieldMap uses PAGE 3 and HAS_MORE 4. Each table stands alone.
        try {
            $SwitchMap$com$qualatec$thrift$homeworkcheck$GetLearningAnalysisListRsp$_Fields[GetLearningAnalysisListRsp._Fields.HAS_MORE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$homeworkcheck$GetLearningAnalysisListRsp$_Fields[GetLearningAnalysisListRsp._Fields.PAGE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
    }
}
