package com.qualatec.thrift.cloudcampus;

 class ChangeClassLogoReqFieldMap{
	/**
	 * Maps ChangeClassLogoReq.Fields ordinals to case numbers 1 to 3. Unlisted ordinals read 0.
	 */
	static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$ChangeClassLogoReq$Fields = new int[ChangeClassLogoReq.Fields.values().length];

	static{
		try{
			$SwitchMap$com$qualatec$thrift$cloudcampus$ChangeClassLogoReq$Fields[ChangeClassLogoReq.Fields.URL.ordinal()] = 1;
		}catch(NoSuchFieldError ignored){}
		try{
			$SwitchMap$com$qualatec$thrift$cloudcampus$ChangeClassLogoReq$Fields[ChangeClassLogoReq.Fields.CLASS_ID.ordinal()] = 2;
		}catch(NoSuchFieldError ignored){}
		try{
			$SwitchMap$com$qualatec$thrift$cloudcampus$ChangeClassLogoReq$Fields[ChangeClassLogoReq.Fields.USER_ID.ordinal()] = 3;
		}catch(NoSuchFieldError ignored){}
	}
}
