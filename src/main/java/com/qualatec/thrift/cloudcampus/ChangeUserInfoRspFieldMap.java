/*
 * Maps the ordinal of ChangeUserInfoRsp._Fields.RESERVE to switch case 1, and a missing constant
 * leaves the table all 0.
 */
package com.qualatec.thrift.cloudcampus;

 class ChangeUserInfoRspFieldMap{
	static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$ChangeUserInfoRsp$_Fields = new int[ChangeUserInfoRsp._Fields.values().length];

	static{
		try{
			$SwitchMap$com$qualatec$thrift$cloudcampus$ChangeUserInfoRsp$_Fields[ChangeUserInfoRsp._Fields.RESERVE.ordinal()] = 1;
		}catch(NoSuchFieldError ignored){}
	}
}
