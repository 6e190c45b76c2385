/*
 * Assigns labels 1 to 3 to PHOTO_LIST, SUBJECT_ID and TEXT of PostHomeworkReq._Fields, each stored
 * at the constant's ordinal once when the class initializes.
 */
package com.qualatec.thrift.homeworkcheck;

// Maps PostHomeworkReq field ordinals to switch case labels.
class PostHomeworkReqFieldMap {
    /**
     * Length matches the constant count; any slot not assigned below reads 0, which equals none of
     * the labels 1 to 3.
     */
    static final int[] $SwitchMap$com$qualatec$thrift$homeworkcheck$PostHomeworkReq$_Fields = new int[PostHomeworkReq._Fields.values().length];

    static {
        try {
            $SwitchMap$com$qualatec$thrift$homeworkcheck$PostHomeworkReq$_Fields[PostHomeworkReq._Fields.PHOTO_LIST.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$homeworkcheck$PostHomeworkReq$_Fields[PostHomeworkReq._Fields.SUBJECT_ID.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$homeworkcheck$PostHomeworkReq$_Fields[PostHomeworkReq._Fields.TEXT.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
    }
}
