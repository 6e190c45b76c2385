/*
 * Maps GetTeacherArticleRsp._Fields ordinals to case numbers: ARTICLE_LIST to 1, TOTAL_NUMBER to
 * 2, and every other constant to 0.
 */
package com.qualatec.thrift.cloudcampus;

class GetTeacherArticleRspSwitchMap {
    static final int[] ordinalMap = new int[GetTeacherArticleRsp._Fields.values().length];

    static {
        try {
            ordinalMap[GetTeacherArticleRsp._Fields.ARTICLE_LIST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinalMap[GetTeacherArticleRsp._Fields.TOTAL_NUMBER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

    }
}
