package com.qualatec.thrift.cloudcampus;

 class CheckConfigUpdateRspFieldMap{
	/**
	 * Only UPDATE_CONFIGS has a case. Other ordinals read 0.
	 */
	static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$CheckConfigUpdateRsp$Fields = new int[CheckConfigUpdateRsp.Fields.values().length];

	static{
		try{
			$SwitchMap$com$qualatec$thrift$cloudcampus$CheckConfigUpdateRsp$Fields[CheckConfigUpdateRsp.Fields.UPDATE_CONFIGS.ordinal()] = 1;
		}catch(NoSuchFieldError ignored){}
	}
}
