package com.qualatec.thrift.cloudcampus;

/**
 * Only 0 and 1 are defined, and peers see the integer, not the name.
 */
public enum NoticeCheckType implements org.apache.thrift.TEnum {
  Confirm(0),
  NoticeChecked(1);

  private final int value;

  private NoticeCheckType(int value) {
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
  public static NoticeCheckType findByValue(int value) { 
    // Every value other than 0 or 1 maps to null.
    switch (value) {
      case 0:
        return Confirm;
      case 1:
        return NoticeChecked;
      default:
        return null;
    }
  }
}
