package com.qualatec.thrift.cloudcampus;

// Maps field enum ordinals to switch case labels.
class GetExamTrendReqSwitchMap {
  static final int[] map = new int[GetExamTrendReq._Fields.values().length];

  static {
    // The slot stays 0 if EXAM_ID is absent at runtime.
    try {
      map[GetExamTrendReq._Fields.EXAM_ID.ordinal()] = 1;
    }
    catch (NoSuchFieldError ignored) {
    }
  }
}
