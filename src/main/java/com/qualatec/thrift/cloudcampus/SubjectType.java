/*
 * Maps school subjects to fixed Thrift integer codes, with getValue giving the code to send and
 * findByValue resolving a code that was received.
 */
package com.qualatec.thrift.cloudcampus;

import cn.jiajixin.nuwa.Hack;

import org.apache.thrift.TEnum;

public enum SubjectType implements TEnum {
  Unknown(0),
  Chinese(1),
  Math(2),
  English(3);

  private final int value;

  private SubjectType(int value) {
    this.value = value;
    // Reference to the Nuwa hot-fix Hack class
    Class<Hack> hackClass = Hack.class;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * Find SubjectType by its value
   */
  public static SubjectType findByValue(int i) {
    switch (i) {
      case 0:
        return Unknown;
      case 1:
        return Chinese;
      case 2:
        return Math;
      case 3:
        return English;
      default:
        // Any code other than 0 to 3, for example 4, gives null rather than Unknown, so callers
        // must check.
        return null;
    }
  }
}
