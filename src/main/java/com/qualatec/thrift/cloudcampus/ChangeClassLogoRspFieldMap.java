/*
 * Maps the ordinal of the ChangeClassLogoRsp._Fields STATE constant to switch case 1, and every
 * other ordinal keeps 0.
 */
package com.qualatec.thrift.cloudcampus;

 class ChangeClassLogoRspFieldMap{
	static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$ChangeClassLogoRsp$_Fields = new int[ChangeClassLogoRsp._Fields.values().length];

	static{
		try{
			$SwitchMap$com$qualatec$thrift$cloudcampus$ChangeClassLogoRsp$_Fields[ChangeClassLogoRsp._Fields.STATE.ordinal()] = 1;
		}catch(NoSuchFieldError ignored){}
	}
}
