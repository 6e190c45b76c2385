package com.qualatec.thrift.cloudcampus;

import cn.jiajixin.nuwa.Hack;

/**
 * Values 0 to 3 are wire codes, and 0 maps to a real constant, not to a missing one.
 */
@SuppressWarnings("all") public enum CountType implements org.apache.thrift.TEnum {
  CountType_Null(0),
  CountType_Dot(1),
  CountType_Num(2),
  CountType_Text(3) 
  ;

  private final int value;

  private CountType(int value) {
    this.value = value;
    // Hot-fix hook: reference the patch loader class from this class.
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
  public static CountType findByValue(int value) { 
    switch (value) {
      case 0:
        return CountType_Null;
      case 1:
        return CountType_Dot;
      case 2:
        return CountType_Num;
      case 3:
        return CountType_Text;
      default:
        // An unknown code returns a Java null, which is distinct from CountType_Null (value 0), so
        // callers must tell the two apart.
        return null;
    }
  }
}
