package com.qualatec.thrift.cloudcampus;

// Maps field enum ordinals to switch case labels.
class GetExamSumReqSwitchMap {
  static final int[] map = new int[GetExamSumReq.Fields.values().length];

  static {
    // A missing CONTEXT constant leaves slot 0, matching no case label.
    try {
      map[GetExamSumReq.Fields.CONTEXT.ordinal()] = 1;
    }
    catch (NoSuchFieldError ignored) {
    }
  }
}
