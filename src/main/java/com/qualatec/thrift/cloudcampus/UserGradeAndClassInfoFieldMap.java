/*
 * Builds an ordinal-indexed table that lets a switch over UserGradeAndClassInfo._Fields reach its
 * case for the grade name, the grade id and the class list.
 */
package com.qualatec.thrift.cloudcampus;

 class UserGradeAndClassInfoFieldMap{
	/**
	 * Slots follow UserGradeAndClassInfo._Fields ordinals. A field with no entry stays 0 and falls
	 * to the switch default.
	 */
	static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$UserGradeAndClassInfo$_Fields = new int[UserGradeAndClassInfo._Fields.values().length];

	static{
		// Every store is wrapped alone, so a constant that is absent at run time only leaves its
		// own slot at 0.
		try{
			$SwitchMap$com$qualatec$thrift$cloudcampus$UserGradeAndClassInfo$_Fields[UserGradeAndClassInfo._Fields.GRADE_NAME.ordinal()] = 1;
		}catch(NoSuchFieldError ignored){}
		try{
			$SwitchMap$com$qualatec$thrift$cloudcampus$UserGradeAndClassInfo$_Fields[UserGradeAndClassInfo._Fields.GRADE_ID.ordinal()] = 2;
		}catch(NoSuchFieldError ignored){}
		try{
			$SwitchMap$com$qualatec$thrift$cloudcampus$UserGradeAndClassInfo$_Fields[UserGradeAndClassInfo._Fields.CLASS_LIST.ordinal()] = 3;
		}catch(NoSuchFieldError ignored){}
	}
}
