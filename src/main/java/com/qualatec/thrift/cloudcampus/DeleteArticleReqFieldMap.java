package com.qualatec.thrift.cloudcampus;

// Maps each field of DeleteArticleReq to its switch case number.
class DeleteArticleReqFieldMap {
    /**
     * ARTICLE_ID maps to 1 and USER_ID to 2; any other ordinal reads 0.
     */
    static final int[] SWITCH_MAP = new int[DeleteArticleReq._Fields.values().length];

    static {
        try {
            SWITCH_MAP[DeleteArticleReq._Fields.ARTICLE_ID.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            SWITCH_MAP[DeleteArticleReq._Fields.USER_ID.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
    }
}
