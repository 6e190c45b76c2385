/*
 * Maps GetFeedListByClassIdReq._Fields ordinals to case labels 1 to 3; each store is guarded
 * separately, so a missing constant's slot stays 0, matching no label.
 */
package com.qualatec.thrift.cloudcampus;

// Maps field enum ordinals to switch case labels.
class GetFeedListByClassIdReqSwitchMap {
  static final int[] map;

  static {
    map = new int[GetFeedListByClassIdReq._Fields.values().length];
    try {
      map[GetFeedListByClassIdReq._Fields.CLASS_ID.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      map[GetFeedListByClassIdReq._Fields.CONTEXT.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      map[GetFeedListByClassIdReq._Fields.ACT_ID.ordinal()] = 3;
    }
    catch (NoSuchFieldError ignored)
    {
    }
  }
}
