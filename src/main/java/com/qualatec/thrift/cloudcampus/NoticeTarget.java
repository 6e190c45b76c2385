package com.qualatec.thrift.cloudcampus;

/**
 * Values run 0 to 7 in declaration order, but the wire number comes from getValue, not ordinal(),
 * so reordering constants is harmless while renumbering is not.
 */
public enum NoticeTarget implements org.apache.thrift.TEnum {
  notice_all(0),
  notice_allStudent(1),
  notice_allStaff(2),
  notice_allStudent_staff(3),
  notice_allStaff_student(4),
  notice_student(5),
  notice_staff(6),

  notice_staffAndStu(7);

  private final int value;

  private NoticeTarget(int value) {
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
  public static NoticeTarget findByValue(int value) { 
    // Any number outside 0 to 7 returns null instead of throwing, so callers must handle a missing
    // target.
    switch (value) {
      case 0:
        return notice_all;
      case 1:
        return notice_allStudent;
      case 2:
        return notice_allStaff;
      case 3:
        return notice_allStudent_staff;
      case 4:
        return notice_allStaff_student;
      case 5:
        return notice_student;
      case 6:
        return notice_staff;
      case 7:
        return notice_staffAndStu;
      default:
        return null;
    }
  }
}
