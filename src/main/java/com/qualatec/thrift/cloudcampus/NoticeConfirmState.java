package com.qualatec.thrift.cloudcampus;

/**
 * Each constant carries the integer peers exchange, so renumbering one changes what existing
 * messages mean.
 */
public enum NoticeConfirmState implements org.apache.thrift.TEnum {
  None(0),
  NeedComfirm(1),
  Finished(2),
  Check(3),
  AllComfirmed(4);

  private final int value;

  private NoticeConfirmState(int value) {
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
  public static NoticeConfirmState findByValue(int value) { 
    // Unknown numbers such as 5 or -1 give null rather than an exception, so callers must check.
    switch (value) {
      case 0:
        return None;
      case 1:
        return NeedComfirm;
      case 2:
        return Finished;
      case 3:
        return Check;
      case 4:
        return AllComfirmed;
      default:
        return null;
    }
  }
}
