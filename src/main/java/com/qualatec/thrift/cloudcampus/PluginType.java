package com.qualatec.thrift.cloudcampus;

import cn.jiajixin.nuwa.Hack;

import org.apache.thrift.TEnum;

/**
 * Constant values are the Thrift wire integers 1 to 9; findByValue must list each one.
 */
public enum PluginType implements TEnum {
  PluginType_Homework(1),
  PluginType_BehaveReport(2),
  PluginType_ScoreReport(3),
  PluginType_Notice(4),
  PluginType_SchoolNotice(5),
  PluginType_HomeworkCount(6),
  PluginType_BehaveReportCount(7),
  PluginType_Curriculum(8),
  /**
   * An ordinary constant with value 9 that round-trips like the others.
   */
  PluginType_Num(9);

  private final int value;

  private PluginType(int value) {
    this.value = value;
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
  public static PluginType findByValue(int value) { 
    // Integers outside 1 to 9, such as 0 or 10, return null instead of throwing.
    switch (value) {
      case 1:
        return PluginType_Homework;
      case 2:
        return PluginType_BehaveReport;
      case 3:
        return PluginType_ScoreReport;
      case 4:
        return PluginType_Notice;
      case 5:
        return PluginType_SchoolNotice;
      case 6:
        return PluginType_HomeworkCount;
      case 7:
        return PluginType_BehaveReportCount;
      case 8:
        return PluginType_Curriculum;
      case 9:
        return PluginType_Num;
      default:
        return null;
    }
  }
}
