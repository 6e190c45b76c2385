package com.qualatec.thrift.cloudcampus;

/**
 * Common is 0 and Committee is 1, and renumbering either changes what sent data means.
 */
public enum CommitteeType implements org.apache.thrift.TEnum {
  Common(0),
  Committee(1);

  private final int value;

  private CommitteeType(int value) {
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
  public static CommitteeType findByValue(int value) { 
    // Returns null for any other number, so each caller needs a null check.
    switch (value) {
      case 0:
        return Common;
      case 1:
        return Committee;
      default:
        return null;
    }
  }
}
