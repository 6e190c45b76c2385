/*
 * Fills a table at class initialization that turns each of five UserProfilePlugIn._Fields
 * constants into the case number a switch over the plug-in fields uses.
 */
package com.qualatec.thrift.cloudcampus;

 class UserProfilePlugInFieldMap{
	/**
	 * Maps UserProfilePlugIn._Fields ordinals to case numbers 1 to 5; unlisted ordinals stay 0.
	 */
	static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$UserProfilePlugIn$_Fields = new int[UserProfilePlugIn._Fields.values().length];

	static{
		// The table is read as table[field.ordinal()]. Each store is wrapped on its own, so a
		// missing constant loses only its own case and leaves the other four in place.
		try{
			$SwitchMap$com$qualatec$thrift$cloudcampus$UserProfilePlugIn$_Fields[UserProfilePlugIn._Fields.PLUG_IN_ID.ordinal()] = 1;
		}catch(NoSuchFieldError ignored){}
		try{
			$SwitchMap$com$qualatec$thrift$cloudcampus$UserProfilePlugIn$_Fields[UserProfilePlugIn._Fields.PLUG_IN_NAME.ordinal()] = 2;
		}catch(NoSuchFieldError ignored){}
		try{
			$SwitchMap$com$qualatec$thrift$cloudcampus$UserProfilePlugIn$_Fields[UserProfilePlugIn._Fields.ICON_URL.ordinal()] = 3;
		}catch(NoSuchFieldError ignored){}
		try{
			$SwitchMap$com$qualatec$thrift$cloudcampus$UserProfilePlugIn$_Fields[UserProfilePlugIn._Fields.PLUG_IN_URL.ordinal()] = 4;
		}catch(NoSuchFieldError ignored){}
		try{
			$SwitchMap$com$qualatec$thrift$cloudcampus$UserProfilePlugIn$_Fields[UserProfilePlugIn._Fields.OTHER_USER_ID.ordinal()] = 5;
		}catch(NoSuchFieldError ignored){}
	}
}
