package com.qualatec.thrift.cloudcampus;

// Maps field enum ordinals to switch case labels.
class GetExamSumReqSwitchMap {
  static final int[] map = new int[GetExamSumReq._Fields.values().length];

  static {
    // A missing CONTEXT constant leaves slot 0, matching no case label.
    try {
      map[GetExamSumReq._Fields.CONTEXT.ordinal()] = 1;
    }
    catch (NoSuchFieldError ignored) {
    }
  }
}
