package com.qualatec.thrift.cloudcampus;

// Maps field enum ordinals to switch case labels.
class GetExamTotalInfoReqSwitchMap {
  static final int[] map = new int[GetExamTotalInfoReq._Fields.values().length];

  static {
    // If EXAM_ID is missing, the error is swallowed and its slot stays 0.
    try {
      map[GetExamTotalInfoReq._Fields.EXAM_ID.ordinal()] = 1;
    }
    catch (NoSuchFieldError ignored) {
    }
  }
}
