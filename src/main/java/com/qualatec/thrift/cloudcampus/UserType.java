package com.qualatec.thrift.cloudcampus;

@SuppressWarnings("all") public enum UserType implements org.apache.thrift.TEnum {
  /**
   * Numbering starts at 1, so an unset 0 finds no constant and yields null.
   */
  Student(1),
  Teacher(2),
  School(3);

  private final int value;

  private UserType(int value) {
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
  public static UserType findByValue(int value) { 
    switch (value) {
      case 1:
        return Student;
      case 2:
        return Teacher;
      case 3:
        return School;
      default:
        // Unknown codes map to null.
        return null;
    }
  }
}
