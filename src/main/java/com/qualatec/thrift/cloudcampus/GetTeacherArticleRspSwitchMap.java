package com.qualatec.thrift.cloudcampus;

/**
 * ARTICLE_LIST maps to 1 and TOTAL_NUMBER to 2; any other ordinal reads 0.
 */
class GetTeacherArticleRspSwitchMap {
    static final int[] ordinalMap = new int[GetTeacherArticleRsp.GetTeacherArticleRspField.values().length];

    static {
        try {
            ordinalMap[GetTeacherArticleRsp.GetTeacherArticleRspField.ARTICLE_LIST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinalMap[GetTeacherArticleRsp.GetTeacherArticleRspField.TOTAL_NUMBER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

    }
}
