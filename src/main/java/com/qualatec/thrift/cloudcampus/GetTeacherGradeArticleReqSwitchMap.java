/*
 * When the class loads, maps GetTeacherGradeArticleReq._Fields ordinals to case numbers: GRADE_ID
 * 1, PAGE_INDEX 2, PAGE_THREAD 3, USER_ID 4.
 */
package com.qualatec.thrift.cloudcampus;

class GetTeacherGradeArticleReqSwitchMap {
    /**
     * Indexed by ordinal(), with length equal to the constant count. Slots not assigned below read
     * 0.
     */
    static final int[] ordinalMap = new int[GetTeacherGradeArticleReq._Fields.values().length];

    static {
        // A NoSuchFieldError is caught per entry, so one absent constant leaves only its own slot
        // at 0.
        try {
            ordinalMap[GetTeacherGradeArticleReq._Fields.GRADE_ID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinalMap[GetTeacherGradeArticleReq._Fields.PAGE_INDEX.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinalMap[GetTeacherGradeArticleReq._Fields.PAGE_THREAD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinalMap[GetTeacherGradeArticleReq._Fields.USER_ID.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }

    }
}
