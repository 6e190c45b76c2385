/*
 * Maps GetExamListReq._Fields ordinals to labels 1 and 2; unassigned slots stay 0, which matches
 * no label.
 */
package com.qualatec.thrift.cloudcampus;

// Maps field enum ordinals to switch case labels.
class GetExamListReqSwitchMap {
  static final int[] map;

  static {
    map = new int[GetExamListReq._Fields.values().length];
    try {
      map[GetExamListReq._Fields.PAGEINDEX.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      map[GetExamListReq._Fields.NUMBER.ordinal()] = 2;
    }
    catch (NoSuchFieldError ignored)
    {
    }
  }
}
