package com.qualatec.thrift.cloudcampus;

// Maps field enum ordinals to switch case labels.
class GetExamTrendRspSwitchMap {
  static final int[] map;

  static {
    // Four labels for four listed constants; a constant missing at runtime keeps 0 instead of
    // aborting class loading.
    map = new int[GetExamTrendRsp.Fields.values().length];
    try {
      map[GetExamTrendRsp.Fields.USER_NAME.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      map[GetExamTrendRsp.Fields.HISTORY_RANK.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      map[GetExamTrendRsp.Fields.SUBJECT_CHANGE.ordinal()] = 3;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      map[GetExamTrendRsp.Fields.TOTAL_RANK.ordinal()] = 4;
    }
    catch (NoSuchFieldError ignored)
    {
    }
  }
}
