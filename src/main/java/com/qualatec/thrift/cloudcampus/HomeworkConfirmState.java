/*
 * Maps homework confirmation states to fixed Thrift integer codes: getValue yields the code to
 * write, and findByValue turns a code that was read back into a constant.
 */
package com.qualatec.thrift.cloudcampus;

import cn.jiajixin.nuwa.Hack;

import org.apache.thrift.TEnum;

public enum HomeworkConfirmState implements TEnum {
  None(0),
  NeedComfirm(1),
  Finished(2),
  Check(3),
  AllComfirmed(4);

  private final int value;

  private HomeworkConfirmState(int value) {
    this.value = value;
    // Reference to the Nuwa hot-fix Hack class
    Class<Hack> hackClass = Hack.class;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * Find HomeworkConfirmState by its value
   */
  public static HomeworkConfirmState findByValue(int i) {
    switch (i) {
      case 0:
        return None;
      case 1:
        return NeedComfirm;
      case 2:
        return Finished;
      case 3:
        return Check;
      case 4:
        return AllComfirmed;
      default:
        // Codes outside 0 to 4, such as 5 or -1, return null rather than throwing, so callers must
        // null-check.
        return null;
    }
  }
}
