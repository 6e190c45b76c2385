/*
 * Builds, once at class initialization, a table that lets a switch over the eighteen
 * UserInfo._Fields constants branch by ordinal. Each constant gets its own case number, from 1 for
 * USER_ID to 18 for ACCOUNT_ID. The table is read but never changed after the static block, so a
 * field keeps its case however the enum constants are reordered.
 */
package com.qualatec.thrift.cloudcampus;

 class UserInfoFieldMap{
	/**
	 * The length equals the enum's constant count, so any ordinal is a valid index. A slot that is
	 * never assigned reads 0, which matches no case number here and so selects the default branch.
	 */
	static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$UserInfo$_Fields = new int[UserInfo._Fields.values().length];

	static{
		// Each assignment is isolated in its own try. A NoSuchFieldError for one constant is
		// dropped, and the following assignments still run, so the class always finishes
		// initializing.
		try{
			$SwitchMap$com$qualatec$thrift$cloudcampus$UserInfo$_Fields[UserInfo._Fields.USER_ID.ordinal()] = 1;
		}catch(NoSuchFieldError ignored){}
		try{
			$SwitchMap$com$qualatec$thrift$cloudcampus$UserInfo$_Fields[UserInfo._Fields.ACCOUNT_NAME.ordinal()] = 2;
		}catch(NoSuchFieldError ignored){}
		try{
			$SwitchMap$com$qualatec$thrift$cloudcampus$UserInfo$_Fields[UserInfo._Fields.NICK_NAME.ordinal()] = 3;
		}catch(NoSuchFieldError ignored){}
		try{
			$SwitchMap$com$qualatec$thrift$cloudcampus$UserInfo$_Fields[UserInfo._Fields.AVATAR_URL.ordinal()] = 4;
		}catch(NoSuchFieldError ignored){}
		try{
			$SwitchMap$com$qualatec$thrift$cloudcampus$UserInfo$_Fields[UserInfo._Fields.SCHOOL_NAME.ordinal()] = 5;
		}catch(NoSuchFieldError ignored){}
		try{
			$SwitchMap$com$qualatec$thrift$cloudcampus$UserInfo$_Fields[UserInfo._Fields.CLASS_NAMES.ordinal()] = 6;
		}catch(NoSuchFieldError ignored){}
		try{
			$SwitchMap$com$qualatec$thrift$cloudcampus$UserInfo$_Fields[UserInfo._Fields.GENDER.ordinal()] = 7;
		}catch(NoSuchFieldError ignored){}
		try{
			$SwitchMap$com$qualatec$thrift$cloudcampus$UserInfo$_Fields[UserInfo._Fields.ROLE.ordinal()] = 8;
		}catch(NoSuchFieldError ignored){}
		try{
			$SwitchMap$com$qualatec$thrift$cloudcampus$UserInfo$_Fields[UserInfo._Fields.COURSE.ordinal()] = 9;
		}catch(NoSuchFieldError ignored){}
		try{
			$SwitchMap$com$qualatec$thrift$cloudcampus$UserInfo$_Fields[UserInfo._Fields.FAMILY_ID.ordinal()] = 10;
		}catch(NoSuchFieldError ignored){}
		try{
			$SwitchMap$com$qualatec$thrift$cloudcampus$UserInfo$_Fields[UserInfo._Fields.FAMILY_NAME.ordinal()] = 11;
		}catch(NoSuchFieldError ignored){}
		try{
			$SwitchMap$com$qualatec$thrift$cloudcampus$UserInfo$_Fields[UserInfo._Fields.SCHOOL_ID.ordinal()] = 12;
		}catch(NoSuchFieldError ignored){}
		try{
			$SwitchMap$com$qualatec$thrift$cloudcampus$UserInfo$_Fields[UserInfo._Fields.BIRTHDAY.ordinal()] = 13;
		}catch(NoSuchFieldError ignored){}
		try{
			$SwitchMap$com$qualatec$thrift$cloudcampus$UserInfo$_Fields[UserInfo._Fields.TAG.ordinal()] = 14;
		}catch(NoSuchFieldError ignored){}
		try{
			$SwitchMap$com$qualatec$thrift$cloudcampus$UserInfo$_Fields[UserInfo._Fields.MOBILE_PHONE.ordinal()] = 15;
		}catch(NoSuchFieldError ignored){}
		try{
			$SwitchMap$com$qualatec$thrift$cloudcampus$UserInfo$_Fields[UserInfo._Fields.CUSTOM_ID.ordinal()] = 16;
		}catch(NoSuchFieldError ignored){}
		try{
			$SwitchMap$com$qualatec$thrift$cloudcampus$UserInfo$_Fields[UserInfo._Fields.PARENT_MOBILE_PHONE.ordinal()] = 17;
		}catch(NoSuchFieldError ignored){}
		// For example, if ACCOUNT_ID were missing at run time, its store would throw, the catch
		// would discard the error, and no slot would hold 18.
		try{
			$SwitchMap$com$qualatec$thrift$cloudcampus$UserInfo$_Fields[UserInfo._Fields.ACCOUNT_ID.ordinal()] = 18;
		}catch(NoSuchFieldError ignored){}
	}
}
