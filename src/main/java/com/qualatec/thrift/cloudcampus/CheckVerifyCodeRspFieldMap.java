package com.qualatec.thrift.cloudcampus;

 class CheckVerifyCodeRspFieldMap{
	/**
	 * Only RESERVE has a case. Other ordinals read 0.
	 */
	static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$CheckVerifyCodeRsp$Fields = new int[CheckVerifyCodeRsp.Fields.values().length];

	static{
		try{
			$SwitchMap$com$qualatec$thrift$cloudcampus$CheckVerifyCodeRsp$Fields[CheckVerifyCodeRsp.Fields.RESERVE.ordinal()] = 1;
		}catch(NoSuchFieldError ignored){}
	}
}
