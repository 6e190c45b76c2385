package com.qualatec.thrift.cloudcampus;

// Maps field enum ordinals to switch case labels.
class GetClassListRspSwitchMap {
  static final int[] map = new int[GetClassListRsp._Fields.values().length];

  static {
    // A missing CLASS_LIST constant leaves slot 0 instead of failing class initialization.
    try {
      map[GetClassListRsp._Fields.CLASS_LIST.ordinal()] = 1;
    }
    catch (NoSuchFieldError ignored) {
    }
  }
}
