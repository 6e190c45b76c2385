package com.qualatec.thrift.cloudcampus;

 class UserProfilePlugInFieldMap{
	/**
	 * Maps UserProfilePlugIn.Fields ordinals to case numbers 1 to 5; unlisted ordinals stay 0.
	 */
	static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$UserProfilePlugIn$Fields = new int[UserProfilePlugIn.Fields.values().length];

	static{
		try{
			$SwitchMap$com$qualatec$thrift$cloudcampus$UserProfilePlugIn$Fields[UserProfilePlugIn.Fields.PLUG_IN_ID.ordinal()] = 1;
		}catch(NoSuchFieldError ignored){}
		try{
			$SwitchMap$com$qualatec$thrift$cloudcampus$UserProfilePlugIn$Fields[UserProfilePlugIn.Fields.PLUG_IN_NAME.ordinal()] = 2;
		}catch(NoSuchFieldError ignored){}
		try{
			$SwitchMap$com$qualatec$thrift$cloudcampus$UserProfilePlugIn$Fields[UserProfilePlugIn.Fields.ICON_URL.ordinal()] = 3;
		}catch(NoSuchFieldError ignored){}
		try{
			$SwitchMap$com$qualatec$thrift$cloudcampus$UserProfilePlugIn$Fields[UserProfilePlugIn.Fields.PLUG_IN_URL.ordinal()] = 4;
		}catch(NoSuchFieldError ignored){}
		try{
			$SwitchMap$com$qualatec$thrift$cloudcampus$UserProfilePlugIn$Fields[UserProfilePlugIn.Fields.OTHER_USER_ID.ordinal()] = 5;
		}catch(NoSuchFieldError ignored){}
	}
}
