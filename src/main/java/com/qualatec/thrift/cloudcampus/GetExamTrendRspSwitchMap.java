/*
 * Maps GetExamTrendRsp._Fields ordinals to case labels 1 to 4; each constant is looked up in its
 * own try, so one missing at run time leaves 0 and does not stop the rest.
 */
package com.qualatec.thrift.cloudcampus;

// Maps field enum ordinals to switch case labels.
class GetExamTrendRspSwitchMap {
  static final int[] map;

  static {
    map = new int[GetExamTrendRsp._Fields.values().length];
    try {
      map[GetExamTrendRsp._Fields.USER_NAME.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      map[GetExamTrendRsp._Fields.HISTORY_RANK.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      map[GetExamTrendRsp._Fields.SUBJECT_CHANGE.ordinal()] = 3;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      map[GetExamTrendRsp._Fields.TOTAL_RANK.ordinal()] = 4;
    }
    catch (NoSuchFieldError ignored)
    {
    }
  }
}
