/*
 * Maps GetExamListRsp._Fields ordinals to labels 1 and 2; a constant missing at run time leaves
 * its slot 0.
 */
package com.qualatec.thrift.cloudcampus;

// Maps field enum ordinals to switch case labels.
class GetExamListRspSwitchMap {
  static final int[] map;

  static {
    map = new int[GetExamListRsp._Fields.values().length];
    try {
      map[GetExamListRsp._Fields.EXAM_LIST.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      map[GetExamListRsp._Fields.EXAM_NUMBER.ordinal()] = 2;
    }
    catch (NoSuchFieldError ignored)
    {
    }
  }
}
