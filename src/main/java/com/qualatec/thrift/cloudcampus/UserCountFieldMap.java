package com.qualatec.thrift.cloudcampus;

class UserCountFieldMap{
	/**
	 * Indexed by UserCount._Fields ordinal; each slot holds that field's switch case number, 1 to
	 * 3, or 0 when no case.
	 */
	static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$UserCount$_Fields = new int[UserCount._Fields.values().length];

	static{
		try{
			$SwitchMap$com$qualatec$thrift$cloudcampus$UserCount$_Fields[UserCount._Fields.MSG_TYPE.ordinal()] = 1;
		}catch(NoSuchFieldError ignored){}
		try{
			$SwitchMap$com$qualatec$thrift$cloudcampus$UserCount$_Fields[UserCount._Fields.MSG.ordinal()] = 2;
		}catch(NoSuchFieldError ignored){}
		try{
			$SwitchMap$com$qualatec$thrift$cloudcampus$UserCount$_Fields[UserCount._Fields.PUSH_KEY.ordinal()] = 3;
		}catch(NoSuchFieldError ignored){}
	}
}
