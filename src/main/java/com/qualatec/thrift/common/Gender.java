package com.qualatec.thrift.common;

import cn.jiajixin.nuwa.Hack;

import org.apache.thrift.TEnum;

public enum Gender implements TEnum {
  Male(0),
  Female(1),
  Unknown(2);

  private final int value;

  private Gender(int value) {
    this.value = value;
    // Nuwa hotfix class reference
    Class<Hack> c = Hack.class;
  }

  /**
   * Get the integer value of this enum value, as defined in the Thrift IDL.
   */
  @Override
  public int getValue() {
    return value;
  }

  /**
   * Find a the enum type by its integer value, as defined in the Thrift IDL.
   * @return null if the value is not found.
   */
  public static Gender findByValue(int value) { 
    switch (value) {
      case 0:
        return Male;
      case 1:
        return Female;
      case 2:
        return Unknown;
      // A number outside 0 to 2 returns null, not Unknown. Unknown comes back only for an explicit
      // 2.
      default:
        return null;
    }
  }
}
