/*
 * Maps CheckConfigUpdateRsp._Fields.UPDATE_CONFIGS to switch case 1, and all other slots in the
 * ordinal-indexed table remain 0.
 */
package com.qualatec.thrift.cloudcampus;

 class CheckConfigUpdateRspFieldMap{
	static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$CheckConfigUpdateRsp$_Fields = new int[CheckConfigUpdateRsp._Fields.values().length];

	static{
		try{
			$SwitchMap$com$qualatec$thrift$cloudcampus$CheckConfigUpdateRsp$_Fields[CheckConfigUpdateRsp._Fields.UPDATE_CONFIGS.ordinal()] = 1;
		}catch(NoSuchFieldError ignored){}
	}
}
