package com.qualatec.thrift.cloudcampus;

@SuppressWarnings("all") public enum AdminRole implements org.apache.thrift.TEnum {
  /**
   * Shares the name Common and the value 0 with TeacherRole, but the two are distinct types and
   * never compare equal.
   */
  Common(0),
  Dean(1);

  private final int value;

  private AdminRole(int value) {
    this.value = value;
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
  public static AdminRole findByValue(int value) { 
    switch (value) {
      case 0:
        return Common;
      case 1:
        return Dean;
      default:
        return null;
    }
  }
}
