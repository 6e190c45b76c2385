/*
 * Maps CheckSchoolInWhiteListReq._Fields.SCHOOL_ID to switch case 1 and leaves every other slot of
 * the ordinal-indexed table at 0.
 */
package com.qualatec.thrift.cloudcampus;

 class CheckSchoolInWhiteListReqFieldMap{
	static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$CheckSchoolInWhiteListReq$_Fields = new int[CheckSchoolInWhiteListReq._Fields.values().length];

	static{
		try{
			$SwitchMap$com$qualatec$thrift$cloudcampus$CheckSchoolInWhiteListReq$_Fields[CheckSchoolInWhiteListReq._Fields.SCHOOL_ID.ordinal()] = 1;
		}catch(NoSuchFieldError ignored){}
	}
}
