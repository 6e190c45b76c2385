package com.qualatec.thrift.cloudcampus;

// Maps field enum ordinals to switch case labels.
class GetExamConfigReqSwitchMap {
  static final int[] map;

  static {
    // Length equals the constant count, so every ordinal is in range.
    map = new int[GetExamConfigReq._Fields.values().length];
    try {
      map[GetExamConfigReq._Fields.RESERVE.ordinal()] = 1;
    }
    catch (NoSuchFieldError ignored) {
    }
  }
}
