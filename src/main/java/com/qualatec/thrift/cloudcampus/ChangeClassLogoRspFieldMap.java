package com.qualatec.thrift.cloudcampus;

 class ChangeClassLogoRspFieldMap{
	/**
	 * Only STATE has a case. Any other ordinal reads 0.
	 */
	static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$ChangeClassLogoRsp$Fields = new int[ChangeClassLogoRsp.Fields.values().length];

	static{
		try{
			$SwitchMap$com$qualatec$thrift$cloudcampus$ChangeClassLogoRsp$Fields[ChangeClassLogoRsp.Fields.STATE.ordinal()] = 1;
		}catch(NoSuchFieldError ignored){}
	}
}
