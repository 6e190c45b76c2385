/*
 * Builds an ordinal-indexed table that lets a switch over UserUniqueInfo._Fields reach its case
 * for the account, name, role, school name and three reserve fields.
 */
package com.qualatec.thrift.cloudcampus;

 class UserUniqueInfoFieldMap{
	/**
	 * Maps UserUniqueInfo._Fields ordinals to case numbers 1 to 7. Slots for unlisted constants
	 * stay 0.
	 */
	static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$UserUniqueInfo$_Fields = new int[UserUniqueInfo._Fields.values().length];

	static{
		// Each store has its own try, so a NoSuchFieldError for one constant neither stops the
		// later stores nor fails class initialization.
		try{
			$SwitchMap$com$qualatec$thrift$cloudcampus$UserUniqueInfo$_Fields[UserUniqueInfo._Fields.ACCOUNT.ordinal()] = 1;
		}catch(NoSuchFieldError ignored){}
		try{
			$SwitchMap$com$qualatec$thrift$cloudcampus$UserUniqueInfo$_Fields[UserUniqueInfo._Fields.NAME.ordinal()] = 2;
		}catch(NoSuchFieldError ignored){}
		try{
			$SwitchMap$com$qualatec$thrift$cloudcampus$UserUniqueInfo$_Fields[UserUniqueInfo._Fields.ROLE.ordinal()] = 3;
		}catch(NoSuchFieldError ignored){}
		try{
			$SwitchMap$com$qualatec$thrift$cloudcampus$UserUniqueInfo$_Fields[UserUniqueInfo._Fields.SCHOOL_NAME.ordinal()] = 4;
		}catch(NoSuchFieldError ignored){}
		// The three reserve fields take cases 5 to 7 in turn. For example,
		// table[RESERVE2.ordinal()] reads 6.
		try{
			$SwitchMap$com$qualatec$thrift$cloudcampus$UserUniqueInfo$_Fields[UserUniqueInfo._Fields.RESERVE1.ordinal()] = 5;
		}catch(NoSuchFieldError ignored){}
		try{
			$SwitchMap$com$qualatec$thrift$cloudcampus$UserUniqueInfo$_Fields[UserUniqueInfo._Fields.RESERVE2.ordinal()] = 6;
		}catch(NoSuchFieldError ignored){}
		try{
			$SwitchMap$com$qualatec$thrift$cloudcampus$UserUniqueInfo$_Fields[UserUniqueInfo._Fields.RESERVE3.ordinal()] = 7;
		}catch(NoSuchFieldError ignored){}
	}
}
