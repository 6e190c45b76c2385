/*
 * Maps GetFavoriteListRsp._Fields ordinals to case labels 1 to 4; a constant absent at run time
 * throws NoSuchFieldError, caught per store, so its slot keeps 0 and later stores run.
 */
package com.qualatec.thrift.cloudcampus;

// Maps field enum ordinals to switch case labels.
class GetFavoriteListRspSwitchMap {
  static final int[] map;

  static {
    map = new int[GetFavoriteListRsp._Fields.values().length];
    try {
      map[GetFavoriteListRsp._Fields.FEED_LIST.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      map[GetFavoriteListRsp._Fields.CONTEXT.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      map[GetFavoriteListRsp._Fields.HAS_MORE.ordinal()] = 3;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      map[GetFavoriteListRsp._Fields.JOIN_TIME.ordinal()] = 4;
    }
    catch (NoSuchFieldError ignored)
    {
    }
  }
}
