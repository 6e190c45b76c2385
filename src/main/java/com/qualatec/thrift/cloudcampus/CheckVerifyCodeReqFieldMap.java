/*
 * Fills a table that lets a switch over CheckVerifyCodeReq._Fields find its case by ordinal. Each
 * of the two entries is guarded so that one absent constant does not block the other.
 */
package com.qualatec.thrift.cloudcampus;

 class CheckVerifyCodeReqFieldMap{
	/**
	 * Maps CheckVerifyCodeReq._Fields ordinals to cases 1 and 2. Unlisted ordinals stay 0.
	 */
	static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$CheckVerifyCodeReq$_Fields = new int[CheckVerifyCodeReq._Fields.values().length];

	static{
		try{
			$SwitchMap$com$qualatec$thrift$cloudcampus$CheckVerifyCodeReq$_Fields[CheckVerifyCodeReq._Fields.ACTION_ID.ordinal()] = 1;
		}catch(NoSuchFieldError ignored){}
		try{
			$SwitchMap$com$qualatec$thrift$cloudcampus$CheckVerifyCodeReq$_Fields[CheckVerifyCodeReq._Fields.CONTENT.ordinal()] = 2;
		}catch(NoSuchFieldError ignored){}
	}
}
