package com.qualatec.thrift.cloudcampus;

 class CheckVerifyCodeReqFieldMap{
	/**
	 * Maps CheckVerifyCodeReq.Fields ordinals to cases 1 and 2. Unlisted ordinals stay 0.
	 */
	static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$CheckVerifyCodeReq$Fields = new int[CheckVerifyCodeReq.Fields.values().length];

	static{
		try{
			$SwitchMap$com$qualatec$thrift$cloudcampus$CheckVerifyCodeReq$Fields[CheckVerifyCodeReq.Fields.ACTION_ID.ordinal()] = 1;
		}catch(NoSuchFieldError ignored){}
		try{
			$SwitchMap$com$qualatec$thrift$cloudcampus$CheckVerifyCodeReq$Fields[CheckVerifyCodeReq.Fields.CONTENT.ordinal()] = 2;
		}catch(NoSuchFieldError ignored){}
	}
}
