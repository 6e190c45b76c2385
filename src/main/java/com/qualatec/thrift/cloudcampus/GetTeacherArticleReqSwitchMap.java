/*
 * When the class loads, maps GetTeacherArticleReq._Fields ordinals to case numbers: PAGE_INDEX 1,
 * PAGE_THREAD 2, USER_ID 3.
 */
package com.qualatec.thrift.cloudcampus;

class GetTeacherArticleReqSwitchMap {
    static final int[] ordinalMap = new int[GetTeacherArticleReq._Fields.values().length];

    static {
        // Each NoSuchFieldError is swallowed, so an absent constant keeps 0 and the remaining ones
        // still get their numbers.
        try {
            ordinalMap[GetTeacherArticleReq._Fields.PAGE_INDEX.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinalMap[GetTeacherArticleReq._Fields.PAGE_THREAD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinalMap[GetTeacherArticleReq._Fields.USER_ID.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }

    }
}
