/*
 * Builds a table, filled once when the class is initialized, that turns each
 * ChangeClassLogoReq._Fields constant into the case number that a switch over those three fields
 * branches on.
 */
package com.qualatec.thrift.cloudcampus;

 class ChangeClassLogoReqFieldMap{
	/**
	 * Maps ChangeClassLogoReq._Fields ordinals to case numbers 1 to 3. Unlisted ordinals read 0.
	 */
	static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$ChangeClassLogoReq$_Fields = new int[ChangeClassLogoReq._Fields.values().length];

	static{
		// Each store has its own try, so a constant missing from the enum at run time leaves its
		// slot at 0 and the other stores still run.
		try{
			$SwitchMap$com$qualatec$thrift$cloudcampus$ChangeClassLogoReq$_Fields[ChangeClassLogoReq._Fields.URL.ordinal()] = 1;
		}catch(NoSuchFieldError ignored){}
		try{
			$SwitchMap$com$qualatec$thrift$cloudcampus$ChangeClassLogoReq$_Fields[ChangeClassLogoReq._Fields.CLASS_ID.ordinal()] = 2;
		}catch(NoSuchFieldError ignored){}
		try{
			$SwitchMap$com$qualatec$thrift$cloudcampus$ChangeClassLogoReq$_Fields[ChangeClassLogoReq._Fields.USER_ID.ordinal()] = 3;
		}catch(NoSuchFieldError ignored){}
	}
}
