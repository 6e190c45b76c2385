/*
 * Maps GetClassArticleRsp._Fields ordinals to case numbers 1 to 3, with one guarded store per
 * constant so a missing constant leaves 0 and later stores still run.
 */
package com.qualatec.thrift.cloudcampus;

// Maps field enum ordinals to switch case labels.
class GetClassArticleRspSwitchMap {
  static final int[] map;

  static {
    map = new int[GetClassArticleRsp._Fields.values().length];
    try {
      map[GetClassArticleRsp._Fields.ARTICLE_LIST.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      map[GetClassArticleRsp._Fields.TOTAL_NUMBER.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      map[GetClassArticleRsp._Fields.CLASS_INFO.ordinal()] = 3;
    }
    catch (NoSuchFieldError ignored)
    {
    }
  }
}
