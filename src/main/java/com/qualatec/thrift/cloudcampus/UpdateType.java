package com.qualatec.thrift.cloudcampus;

import cn.jiajixin.nuwa.Hack;

/**
 * Values 0 to 5 currently equal the ordinals only because of declaration order. Encode with
 * getValue so that inserting a constant cannot shift the codes.
 */
@SuppressWarnings("all") public enum UpdateType implements org.apache.thrift.TEnum {
  UpdateAddressBook(0),
  UpdateClasInfo(1),
  UpdateBehavior(2),
  UpdateScore(3),
  UpdateSplashScreen(4),
  UpdateReceiverList(5);

  private final int value;

  private UpdateType(int value) {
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
  public static UpdateType findByValue(int value) {
    switch (value) {
      case 0:
        return UpdateAddressBook;
      case 1:
        return UpdateClasInfo;
      case 2:
        return UpdateBehavior;
      case 3:
        return UpdateScore;
      case 4:
        return UpdateSplashScreen;
      case 5:
        return UpdateReceiverList;
      default:
        // Any code outside 0 to 5 yields null rather than an exception.
        return null;
    }
  }
}
