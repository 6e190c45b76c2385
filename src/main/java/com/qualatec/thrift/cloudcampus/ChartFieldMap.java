package com.qualatec.thrift.cloudcampus;

 class ChartFieldMap{
	/**
	 * Maps Chart.Fields ordinals to case numbers 1 to 4. Unlisted ordinals read 0.
	 */
	static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$Chart$Fields = new int[Chart.Fields.values().length];

	static{
		try{
			$SwitchMap$com$qualatec$thrift$cloudcampus$Chart$Fields[Chart.Fields.X_LABELS.ordinal()] = 1;
		}catch(NoSuchFieldError ignored){}
		try{
			$SwitchMap$com$qualatec$thrift$cloudcampus$Chart$Fields[Chart.Fields.TITLE.ordinal()] = 2;
		}catch(NoSuchFieldError ignored){}
		try{
			$SwitchMap$com$qualatec$thrift$cloudcampus$Chart$Fields[Chart.Fields.DATA1.ordinal()] = 3;
		}catch(NoSuchFieldError ignored){}
		try{
			$SwitchMap$com$qualatec$thrift$cloudcampus$Chart$Fields[Chart.Fields.DATA2.ordinal()] = 4;
		}catch(NoSuchFieldError ignored){}
	}
}
