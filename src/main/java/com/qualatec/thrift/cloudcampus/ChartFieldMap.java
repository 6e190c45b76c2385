/*
 * Fills a table at class initialization that translates each Chart._Fields constant (the x labels,
 * the title and the two data fields) into its switch case number.
 */
package com.qualatec.thrift.cloudcampus;

 class ChartFieldMap{
	/**
	 * Maps Chart._Fields ordinals to case numbers 1 to 4. Unlisted ordinals read 0.
	 */
	static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$Chart$_Fields = new int[Chart._Fields.values().length];

	static{
		// Each assignment is guarded alone, so a constant absent at run time only loses its own
		// case and does not abort the static block.
		try{
			$SwitchMap$com$qualatec$thrift$cloudcampus$Chart$_Fields[Chart._Fields.X_LABELS.ordinal()] = 1;
		}catch(NoSuchFieldError ignored){}
		try{
			$SwitchMap$com$qualatec$thrift$cloudcampus$Chart$_Fields[Chart._Fields.TITLE.ordinal()] = 2;
		}catch(NoSuchFieldError ignored){}
		try{
			$SwitchMap$com$qualatec$thrift$cloudcampus$Chart$_Fields[Chart._Fields.DATA1.ordinal()] = 3;
		}catch(NoSuchFieldError ignored){}
		try{
			$SwitchMap$com$qualatec$thrift$cloudcampus$Chart$_Fields[Chart._Fields.DATA2.ordinal()] = 4;
		}catch(NoSuchFieldError ignored){}
	}
}
