/*
 * Assigns labels 1 to 4 to ANALYSIS_ID, TITLE, CREATE_TIME and HAS_READ of
 * LearningAnalysis._Fields, storing each label at the constant's ordinal when the class
 * initializes. A switch on a field branches on the label it reads here.
 */
package com.qualatec.thrift.homeworkcheck;

// Maps LearningAnalysis field ordinals to switch case labels.
class LearningAnalysisFieldMap {
    /**
     * Sized to the count of _Fields constants; unset slots default to 0.
     */
    static final int[] $SwitchMap$com$qualatec$thrift$homeworkcheck$LearningAnalysis$_Fields = new int[LearningAnalysis._Fields.values().length];

    static {
        // Catching NoSuchFieldError per entry keeps one absent constant from stopping the whole
        // static block.
        try {
            $SwitchMap$com$qualatec$thrift$homeworkcheck$LearningAnalysis$_Fields[LearningAnalysis._Fields.ANALYSIS_ID.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$homeworkcheck$LearningAnalysis$_Fields[LearningAnalysis._Fields.TITLE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$homeworkcheck$LearningAnalysis$_Fields[LearningAnalysis._Fields.CREATE_TIME.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$homeworkcheck$LearningAnalysis$_Fields[LearningAnalysis._Fields.HAS_READ.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
    }
}
