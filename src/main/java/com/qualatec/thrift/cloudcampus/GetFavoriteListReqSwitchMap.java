/*
 * Maps GetFavoriteListReq._Fields ordinals to labels 1 and 2.
 */
package com.qualatec.thrift.cloudcampus;

// Maps field enum ordinals to switch case labels.
class GetFavoriteListReqSwitchMap {
  /**
   * This initializer runs before the static block below, so the block writes into an allocated
   * array.
   */
  static final int[] map = new int[GetFavoriteListReq._Fields.values().length];

  static {
    try {
      map[GetFavoriteListReq._Fields.CONTEXT.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      map[GetFavoriteListReq._Fields.USER_ID.ordinal()] = 2;
    }
    catch (NoSuchFieldError ignored)
    {
    }
  }
}
