/*
 * Builds an ordinal-indexed table that lets a switch over CheckSchoolInWhiteListRsp._Fields find
 * its case for the list-membership flag and the message count.
 */
package com.qualatec.thrift.cloudcampus;

 class CheckSchoolInWhiteListRspFieldMap{
	/**
	 * Maps CheckSchoolInWhiteListRsp._Fields ordinals to cases 1 and 2. Any other ordinal reads 0.
	 */
	static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$CheckSchoolInWhiteListRsp$_Fields = new int[CheckSchoolInWhiteListRsp._Fields.values().length];

	static{
		// A NoSuchFieldError from a missing constant is swallowed per entry, so MSG_COUNT still
		// gets case 2 if IS_IN_LIST is gone.
		try{
			$SwitchMap$com$qualatec$thrift$cloudcampus$CheckSchoolInWhiteListRsp$_Fields[CheckSchoolInWhiteListRsp._Fields.IS_IN_LIST.ordinal()] = 1;
		}catch(NoSuchFieldError ignored){}
		try{
			$SwitchMap$com$qualatec$thrift$cloudcampus$CheckSchoolInWhiteListRsp$_Fields[CheckSchoolInWhiteListRsp._Fields.MSG_COUNT.ordinal()] = 2;
		}catch(NoSuchFieldError ignored){}
	}
}
