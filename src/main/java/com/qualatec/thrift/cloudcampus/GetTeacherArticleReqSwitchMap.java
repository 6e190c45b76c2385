package com.qualatec.thrift.cloudcampus;

/**
 * PAGE_INDEX, PAGE_THREAD and USER_ID map to cases 1, 2 and 3. Ordinals of any other constants
 * keep 0.
 */
class GetTeacherArticleReqSwitchMap {
    static final int[] ordinalMap = new int[GetTeacherArticleReq.GetTeacherArticleReqField.values().length];

    static {
        try {
            ordinalMap[GetTeacherArticleReq.GetTeacherArticleReqField.PAGE_INDEX.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinalMap[GetTeacherArticleReq.GetTeacherArticleReqField.PAGE_THREAD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinalMap[GetTeacherArticleReq.GetTeacherArticleReqField.USER_ID.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }

    }
}
