package com.qualatec.thrift.cloudcampus;

import cn.jiajixin.nuwa.Hack;

import org.apache.thrift.TEnum;

public enum UserModifyType implements TEnum {
  Avatar(0),


    Password(1),


    PasswordSMS(2),


    Birthday(3),


    Gender(4),


    Tel(5),


    Reset(6),


    CustomId(7),


    Nickname(8),

  ;

  private final int value;

  /**
   * Each constant's value happens to equal its ordinal. The wire number comes from value, so
   * reordering the constants does not change it.
   */
  private UserModifyType(int value) {
    this.value = value;
    Class<Hack> hackClass = Hack.class;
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
  public static UserModifyType findByValue(int value) { 
    // Only 0 to 8 map to a constant. Any other int, including negatives, returns null, so callers
    // must check before use.
    switch (value) {
      case 0:
        return Avatar;
      case 1:
        return Password;
      case 2:
        return PasswordSMS;
      case 3:
        return Birthday;
      case 4:
        return Gender;
      case 5:
        return Tel;
      case 6:
        return Reset;
      case 7:
        return CustomId;
      case 8:
        return Nickname;
      default:
        return null;
    }
  }
}
