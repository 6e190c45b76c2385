/*
 * Fills a table from GetClassArticleReq._Fields ordinals to case numbers 1 to 3; a constant
 * missing at run time throws NoSuchFieldError, which is caught so its slot stays 0.
 */
package com.qualatec.thrift.cloudcampus;

// Maps field enum ordinals to switch case labels.
class GetClassArticleReqSwitchMap {
  static final int[] map;

  static {
    map = new int[GetClassArticleReq._Fields.values().length];
    try {
      map[GetClassArticleReq._Fields.CLASS_ID.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      map[GetClassArticleReq._Fields.PAGE_INDEX.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      map[GetClassArticleReq._Fields.PAGE_THREAD.ordinal()] = 3;
    }
    catch (NoSuchFieldError ignored)
    {
    }
  }
}
