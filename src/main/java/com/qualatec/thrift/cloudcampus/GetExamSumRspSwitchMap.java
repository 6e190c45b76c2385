/*
 * Maps GetExamSumRsp._Fields ordinals to case labels 1 to 3, using a separate try per store so a
 * missing constant does not skip the others.
 */
package com.qualatec.thrift.cloudcampus;

// Maps field enum ordinals to switch case labels.
class GetExamSumRspSwitchMap {
  static final int[] map;

  static {
    map = new int[GetExamSumRsp._Fields.values().length];
    try {
      map[GetExamSumRsp._Fields.EXAM_INFO.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      map[GetExamSumRsp._Fields.CONTEXT.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      map[GetExamSumRsp._Fields.HAS_MORE.ordinal()] = 3;
    }
    catch (NoSuchFieldError ignored)
    {
    }
  }
}
