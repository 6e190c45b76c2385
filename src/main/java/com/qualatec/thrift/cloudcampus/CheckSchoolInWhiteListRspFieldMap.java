package com.qualatec.thrift.cloudcampus;

 class CheckSchoolInWhiteListRspFieldMap{
	/**
	 * Maps CheckSchoolInWhiteListRsp.Fields ordinals to cases 1 and 2. Any other ordinal reads 0.
	 */
	static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$CheckSchoolInWhiteListRsp$Fields = new int[CheckSchoolInWhiteListRsp.Fields.values().length];

	static{
		try{
			$SwitchMap$com$qualatec$thrift$cloudcampus$CheckSchoolInWhiteListRsp$Fields[CheckSchoolInWhiteListRsp.Fields.IS_IN_LIST.ordinal()] = 1;
		}catch(NoSuchFieldError ignored){}
		try{
			$SwitchMap$com$qualatec$thrift$cloudcampus$CheckSchoolInWhiteListRsp$Fields[CheckSchoolInWhiteListRsp.Fields.MSG_COUNT.ordinal()] = 2;
		}catch(NoSuchFieldError ignored){}
	}
}
