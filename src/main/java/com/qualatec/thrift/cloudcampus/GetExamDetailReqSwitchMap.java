package com.qualatec.thrift.cloudcampus;

// Maps field enum ordinals to switch case labels.
class GetExamDetailReqSwitchMap {
  static final int[] map = new int[GetExamDetailReq._Fields.values().length];

  static {
    // A missing EXAM_ID constant is skipped, leaving its entry 0.
    try {
      map[GetExamDetailReq._Fields.EXAM_ID.ordinal()] = 1;
    }
    catch (NoSuchFieldError ignored) {
    }
  }
}
