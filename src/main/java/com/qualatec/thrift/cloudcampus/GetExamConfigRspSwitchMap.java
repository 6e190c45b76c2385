package com.qualatec.thrift.cloudcampus;

// Maps field enum ordinals to switch case labels.
class GetExamConfigRspSwitchMap {
  static final int[] map = new int[GetExamConfigRsp._Fields.values().length];

  static {
    // Unmapped ordinals keep 0, which no case label uses.
    try {
      map[GetExamConfigRsp._Fields.EXAM_CONFIG.ordinal()] = 1;
    }
    catch (NoSuchFieldError ignored) {
    }
  }
}
