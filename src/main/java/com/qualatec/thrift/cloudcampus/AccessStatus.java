package com.qualatec.thrift.cloudcampus;

import org.apache.thrift.TEnum;

public enum AccessStatus implements TEnum {
  /**
   * These numbers are the Thrift wire values, so renumbering breaks exchange with other peers.
   */
  Status_None(1),
  Status_Default(2),
  Status_Privilege(3),
  Status_Free(4);

  private final int value;

  private AccessStatus(int value){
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
  public static AccessStatus findByValue(int value) {
        AccessStatus retValue; 
        switch (value) {
            case 1: retValue = Status_None; break;
            case 2: retValue = Status_Default; break;
            case 3: retValue = Status_Privilege; break;
            case 4: retValue = Status_Free; break;
	    // Unknown values, including 0, give null, so callers must check the result before use.
	    default: retValue = null;
        }
        return retValue;
  }
}
