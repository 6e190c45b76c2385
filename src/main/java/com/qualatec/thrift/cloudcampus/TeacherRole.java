package com.qualatec.thrift.cloudcampus;

@SuppressWarnings("all") public enum TeacherRole implements org.apache.thrift.TEnum {
  /**
   * The integers, not names or order, are what gets serialized; renumbering a constant breaks
   * peers holding the old value.
   */
  Common(0),
  Leader(1);

  private final int value;

  private TeacherRole(int value) {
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
  public static TeacherRole findByValue(int value) { 
    switch (value) {
      case 0:
        return Common;
      case 1:
        return Leader;
      default:
        // Unknown numbers give null, not an exception.
        return null;
    }
  }
}
