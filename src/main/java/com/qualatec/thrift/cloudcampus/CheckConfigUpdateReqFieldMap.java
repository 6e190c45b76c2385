/*
 * Maps CheckConfigUpdateReq._Fields.CHECK_CONFIGS to switch case 1, and every other ordinal stays
 * 0 and takes the default branch.
 */
package com.qualatec.thrift.cloudcampus;

 class CheckConfigUpdateReqFieldMap{
	static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$CheckConfigUpdateReq$_Fields = new int[CheckConfigUpdateReq._Fields.values().length];

	static{
		try{
			$SwitchMap$com$qualatec$thrift$cloudcampus$CheckConfigUpdateReq$_Fields[CheckConfigUpdateReq._Fields.CHECK_CONFIGS.ordinal()] = 1;
		}catch(NoSuchFieldError ignored){}
	}
}
