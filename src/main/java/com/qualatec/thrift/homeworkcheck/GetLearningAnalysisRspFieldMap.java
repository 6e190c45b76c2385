/*
 * Assigns labels 1 to 4 to TITLE, TEACHER, CREATE_TIME and INFO_LIST of
 * GetLearningAnalysisRsp._Fields, storing each label at the constant's ordinal during static
 * initialization. Code switching on a field reads the label from this array.
 */
package com.qualatec.thrift.homeworkcheck;

// Maps GetLearningAnalysisRsp field ordinals to switch case labels.
class GetLearningAnalysisRspFieldMap {
    /**
     * Sized to the number of _Fields constants; a 0 entry stands for no label.
     */
    static final int[] $SwitchMap$com$qualatec$thrift$homeworkcheck$GetLearningAnalysisRsp$_Fields = new int[GetLearningAnalysisRsp._Fields.values().length];

    static {
        // A NoSuchFieldError for an absent constant is swallowed, so class initialization still
        // succeeds and that slot stays 0.
        try {
            $SwitchMap$com$qualatec$thrift$homeworkcheck$GetLearningAnalysisRsp$_Fields[GetLearningAnalysisRsp._Fields.TITLE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$homeworkcheck$GetLearningAnalysisRsp$_Fields[GetLearningAnalysisRsp._Fields.TEACHER.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$homeworkcheck$GetLearningAnalysisRsp$_Fields[GetLearningAnalysisRsp._Fields.CREATE_TIME.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$homeworkcheck$GetLearningAnalysisRsp$_Fields[GetLearningAnalysisRsp._Fields.INFO_LIST.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
    }
}
