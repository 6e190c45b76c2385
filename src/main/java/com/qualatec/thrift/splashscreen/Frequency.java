package com.qualatec.thrift.splashscreen;

import cn.jiajixin.nuwa.Hack;

import org.apache.thrift.TEnum;

/**
 * ======================
 * 开屏图出现频率
 * ======================
 */
public enum Frequency implements TEnum {
  /**
   * These numbers are the values sent on the wire. Changing one breaks agreement with peers.
   */
  None(0),
  DAY(1),
  ONCE(2);

  private final int value;

  private Frequency(int value) {
    this.value = value;
    // references the Hack class
    Class<Hack> hackClass = Hack.class;
  }

  /**
   * Get the integer value of this enum value, as defined in the Thrift IDL.
   */
  public int getValue() {
    return value;
  }

  /**
   * Find a the enum type by its integer value, as defined in the Thrift IDL.
   * @return null if the value is not found.
   */
  public static Frequency findByValue(int value) {
    // An unknown wire value maps to null rather than throwing, so callers must handle null.
    switch (value) {
      case 0:
        return None;
      case 1:
        return DAY;
      case 2:
        return ONCE;
      default:
        return null;
    }
  }
}
