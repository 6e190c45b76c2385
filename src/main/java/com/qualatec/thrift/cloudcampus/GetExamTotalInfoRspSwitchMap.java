/*
 * Builds a twelve-entry table from GetExamTotalInfoRsp._Fields ordinals to case labels 1 to 12, so
 * a switch keyed on map[field.ordinal()] reaches the same case whatever order the enum declares
 * its constants in. Each store is wrapped on its own, so a constant missing at run time throws
 * NoSuchFieldError, is ignored, and leaves its slot 0 while the remaining stores proceed.
 */
package com.qualatec.thrift.cloudcampus;

// Maps field enum ordinals to switch case labels.
class GetExamTotalInfoRspSwitchMap {
  static final int[] map;

  static {
    // The length comes from the enum at run time; slots for constants without a store here stay 0.
    map = new int[GetExamTotalInfoRsp._Fields.values().length];
    try {
      map[GetExamTotalInfoRsp._Fields.USER_NAME.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      map[GetExamTotalInfoRsp._Fields.CLASS_NAME.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      map[GetExamTotalInfoRsp._Fields.EXAM_NAME.ordinal()] = 3;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      map[GetExamTotalInfoRsp._Fields.TOTAL_SCORE.ordinal()] = 4;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      map[GetExamTotalInfoRsp._Fields.RANK.ordinal()] = 5;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      map[GetExamTotalInfoRsp._Fields.AVG_SCORE.ordinal()] = 6;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      map[GetExamTotalInfoRsp._Fields.MAX_SCORE.ordinal()] = 7;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      map[GetExamTotalInfoRsp._Fields.NUMBER.ordinal()] = 8;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      map[GetExamTotalInfoRsp._Fields.TOP3.ordinal()] = 9;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      map[GetExamTotalInfoRsp._Fields.TOTAL_SCORE_DOT.ordinal()] = 10;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      map[GetExamTotalInfoRsp._Fields.AVG_SCORE_DOT.ordinal()] = 11;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      // If MAX_SCORE_DOT were the eleventh constant, its ordinal 10 would hold 12, since labels
      // follow this list rather than declaration order.
      map[GetExamTotalInfoRsp._Fields.MAX_SCORE_DOT.ordinal()] = 12;
    }
    catch (NoSuchFieldError ignored)
    {
    }
  }
}
