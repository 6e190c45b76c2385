package com.qualatec.thrift.cloudcampus;

@SuppressWarnings("all") public enum GradeLevel implements org.apache.thrift.TEnum {
  /**
   * Numbering runs 6 to 21, one per grade. No constant has 0, so an unset int maps to null.
   */
  T_Kindergarten_SSml(6),
  T_Kindergarten_Sml(7),
  T_Kindergarten_Mid(8),
  T_Kindergarten_Big(9),
  T_PrimaryOne(10),
  T_PrimaryTwo(11),
  T_PrimaryThree(12),
  T_PrimaryFour(13),
  T_PrimaryFive(14),
  T_PrimarySix(15),
  T_JuniorOne(16),
  T_JuniorTwo(17),
  T_JuniorThree(18),
  T_HighOne(19),
  T_HighTwo(20),
  T_HighThree(21),
  /**
   * T_AllGrades lies far outside 6–21, so range checks over grade numbers must exclude it
   * explicitly.
   */
  T_AllGrades(999999);

  private final int value;

  private GradeLevel(int value) {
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
  public static GradeLevel findByValue(int value) { 
    // Each constant needs its own case here. A value added above but not listed comes back as
    // null.
    switch (value) {
      case 6:
        return T_Kindergarten_SSml;
      case 7:
        return T_Kindergarten_Sml;
      case 8:
        return T_Kindergarten_Mid;
      case 9:
        return T_Kindergarten_Big;
      case 10:
        return T_PrimaryOne;
      case 11:
        return T_PrimaryTwo;
      case 12:
        return T_PrimaryThree;
      case 13:
        return T_PrimaryFour;
      case 14:
        return T_PrimaryFive;
      case 15:
        return T_PrimarySix;
      case 16:
        return T_JuniorOne;
      case 17:
        return T_JuniorTwo;
      case 18:
        return T_JuniorThree;
      case 19:
        return T_HighOne;
      case 20:
        return T_HighTwo;
      case 21:
        return T_HighThree;
      case 999999:
        return T_AllGrades;
      default:
        return null;
    }
  }
}
