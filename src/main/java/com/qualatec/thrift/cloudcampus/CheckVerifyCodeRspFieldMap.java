/*
 * Maps CheckVerifyCodeRsp._Fields.RESERVE to switch case 1, and the rest of the table stays 0.
 */
package com.qualatec.thrift.cloudcampus;

 class CheckVerifyCodeRspFieldMap{
	static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$CheckVerifyCodeRsp$_Fields = new int[CheckVerifyCodeRsp._Fields.values().length];

	static{
		try{
			$SwitchMap$com$qualatec$thrift$cloudcampus$CheckVerifyCodeRsp$_Fields[CheckVerifyCodeRsp._Fields.RESERVE.ordinal()] = 1;
		}catch(NoSuchFieldError ignored){}
	}
}
