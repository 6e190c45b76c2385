package com.qualatec.thrift.cloudcampus;

// Maps field enum ordinals to switch case labels.
class GetClassListReqSwitchMap {
  static final int[] map = new int[GetClassListReq._Fields.values().length];

  static {
    // Labels start at 1, so 0 means an unmapped constant.
    try {
      map[GetClassListReq._Fields.USER_ID.ordinal()] = 1;
    }
    catch (NoSuchFieldError ignored) {
    }
  }
}
