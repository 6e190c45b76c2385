package com.qualatec.thrift.cloudcampus;

import cn.jiajixin.nuwa.Hack;

import org.apache.thrift.TEnum;

public enum TaskStatus implements TEnum {
  
	/**
	 * 未完成
	 */
	Undo(0),
  
	/**
	 * 完成了一部分
	 */
	Doing(1),
  
	/**
	 * 全部完成
	 */
	Done(2);

	/**
	 * Value sent on the wire; findByValue matches on this, not ordinal().
	 */
	private final int value;

	private TaskStatus(int value) {
		this.value = value;
		Class<Hack> hackClass = Hack.class;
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
	public static TaskStatus findByValue(int value) { 
		// Reverses getValue for 0 to 2; any other number yields null, which callers must check.
		switch (value) {
		case 0:
			return Undo;
		case 1:
			return Doing;
		case 2:
			return Done;
		default:
			return null;
		}
	}
}
