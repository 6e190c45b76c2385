/*
 * Maps GetExamDetailRsp._Fields ordinals to case labels 1 to 3; each store is guarded on its own,
 * so one absent constant leaves its slot 0 and the rest still fill.
 */
package com.qualatec.thrift.cloudcampus;

// Maps field enum ordinals to switch case labels.
class GetExamDetailRspSwitchMap {
  static final int[] map;

  static {
    map = new int[GetExamDetailRsp._Fields.values().length];
    try {
      map[GetExamDetailRsp._Fields.USER_NAME.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      map[GetExamDetailRsp._Fields.EXAM_NAME.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      map[GetExamDetailRsp._Fields.SUBJET_INFO.ordinal()] = 3;
    }
    catch (NoSuchFieldError ignored)
    {
    }
  }
}
