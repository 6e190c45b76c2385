package com.qualatec.thrift.cloudcampus;

import org.apache.thrift.TEnum;

public enum SchoolLevel implements TEnum {
  /**
   * These are sequential codes, not bit flags: 1|2 gives 3, which is JuniorHigh. The combined
   * levels have their own values.
   */
  Primary(1),
  JuniorMiddle(2),
  JuniorHigh(3),
  PriAndMid(4),
  MidAndHigh(5),
  All(6);

  private final int value;
  
  private SchoolLevel(int value){
	Class c=cn.jiajixin.nuwa.Hack.class;
	this.value=value;
  }

  /**
   * Get the integer value of this enum value, as defined in the Thrift IDL.
   */
  public int getValue() {
    return value;
  }

  /**
   * Find a the enum type by its integer value, as defined in the Thrift IDL.
   * @return null if the value is not found.
   */
  public static SchoolLevel findByValue(int value) {
	SchoolLevel retValue; 
	switch (value) {
		case 1: retValue = Primary; break;
		case 2: retValue = JuniorMiddle; break;
		case 3: retValue = JuniorHigh; break;
		case 4: retValue = PriAndMid; break;
		case 5: retValue = MidAndHigh; break;
		case 6: retValue = All; break;
		// Any other value, including 0, yields null.
		default: retValue = null;
	}
	return retValue;
  }
}
