package com.qualatec.thrift.common;

import cn.jiajixin.nuwa.Hack;

import org.apache.thrift.TEnum;

public enum DeviceType implements TEnum {
  DeviceType_Browse(0),
  DeviceType_Android(1),
  DeviceType_Ios(2),
  DeviceType_MobileBrowse(3),
  /**
   * The unknown device uses 99999, not the next number after 3. Only 0 to 3 and 99999 decode, so a
   * value such as 4 returns null.
   */
  DeviceType_Unknown(99999);

  private final int value;

  private DeviceType(int value) {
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
  public static DeviceType findByValue(int value) { 
    switch (value) {
      case 0:
        return DeviceType_Browse;
      case 1:
        return DeviceType_Android;
      case 2:
        return DeviceType_Ios;
      case 3:
        return DeviceType_MobileBrowse;
      case 99999:
        return DeviceType_Unknown;
      default:
        return null;
    }
  }
}
