/*
 * Holds a table, filled once at class initialization, that converts a ChangeUserInfoReq._Fields
 * constant into the case number a switch over the six request fields uses.
 */
package com.qualatec.thrift.cloudcampus;

 class ChangeUserInfoReqFieldMap{
	/**
	 * Maps ChangeUserInfoReq._Fields ordinals to case numbers 1 to 6. Slots for unlisted constants
	 * stay 0 and fall to the default.
	 */
	static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$ChangeUserInfoReq$_Fields = new int[ChangeUserInfoReq._Fields.values().length];

	static{
		// A lookup reads table[field.ordinal()]. For example, if NEW_VALUE had ordinal 1, the read
		// would be table[1] = 2 and take case 2, so the enum's declaration order never changes
		// which case a field reaches.
		try{
			$SwitchMap$com$qualatec$thrift$cloudcampus$ChangeUserInfoReq$_Fields[ChangeUserInfoReq._Fields.TYPE.ordinal()] = 1;
		}catch(NoSuchFieldError ignored){}
		try{
			$SwitchMap$com$qualatec$thrift$cloudcampus$ChangeUserInfoReq$_Fields[ChangeUserInfoReq._Fields.NEW_VALUE.ordinal()] = 2;
		}catch(NoSuchFieldError ignored){}
		try{
			$SwitchMap$com$qualatec$thrift$cloudcampus$ChangeUserInfoReq$_Fields[ChangeUserInfoReq._Fields.OLD_VALUE.ordinal()] = 3;
		}catch(NoSuchFieldError ignored){}
		try{
			$SwitchMap$com$qualatec$thrift$cloudcampus$ChangeUserInfoReq$_Fields[ChangeUserInfoReq._Fields.ACTION_ID.ordinal()] = 4;
		}catch(NoSuchFieldError ignored){}
		try{
			// A NoSuchFieldError thrown while resolving a constant is caught right here, so one
			// absent constant cannot stop the later stores or fail class initialization.
			$SwitchMap$com$qualatec$thrift$cloudcampus$ChangeUserInfoReq$_Fields[ChangeUserInfoReq._Fields.CONTENT.ordinal()] = 5;
		}catch(NoSuchFieldError ignored){}
		try{
			$SwitchMap$com$qualatec$thrift$cloudcampus$ChangeUserInfoReq$_Fields[ChangeUserInfoReq._Fields.USER_NAME.ordinal()] = 6;
		}catch(NoSuchFieldError ignored){}
	}
}
