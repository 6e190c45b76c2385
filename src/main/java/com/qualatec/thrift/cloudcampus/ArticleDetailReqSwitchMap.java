/*
 * Builds a table from ArticleDetailReq.Field2 ordinals to case numbers, where ARTICLE_ID maps to 1
 * and every other slot stays 0.
 */
package com.qualatec.thrift.cloudcampus;

class ArticleDetailReqSwitchMap {
    static final int[] ordinalMap = new int[ArticleDetailReq.Field2.values().length];

    static {
        try {
            ordinalMap[ArticleDetailReq.Field2.ARTICLE_ID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

    }
}
