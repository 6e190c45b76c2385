/*
 * Maps the user roles to integer codes 0 to 7 and back, so each Thrift wire value converts to one
 * enum constant through findByValue and each constant converts back through getValue.
 */
package com.qualatec.thrift.cloudcampus;

import org.apache.thrift.TEnum;

// <role>： 0-家长，1-老师，2-学生，3-职工，4-园（学校）领导，5-版块管理员，6-系统管理员，7-访客，
public enum UserRole  implements TEnum {
  Parent(0),
  Teacher(1),
  Student(2),
  Staff(3),
  SchoolManager(4),
  PlateManager(5),
  SystemManager(6),
  Visitor(7);

  private final int value;
  
  private UserRole(int value){
	Class c=cn.jiajixin.nuwa.Hack.class;
	this.value=value;
  }

  public int getValue() {
    return value;
  }

  /**
   * Returns null for any code outside 0 to 7, such as 8 or -1, so callers must check for null
   * before using the result.
   */
  public static UserRole findByValue(int value) {
	UserRole retValue; 
	switch(value) {
		case 0: retValue = Parent; break;
		case 1: retValue = Teacher; break;
		case 2: retValue = Student; break;
		case 3: retValue = Staff; break;
		case 4: retValue = SchoolManager; break;
		case 5: retValue = PlateManager; break;
		case 6: retValue = SystemManager; break;
		case 7: retValue = Visitor; break;
		default: retValue = null;
	}
	return retValue;
  }
}
