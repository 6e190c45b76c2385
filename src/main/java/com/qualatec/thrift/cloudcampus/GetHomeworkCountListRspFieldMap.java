package com.qualatec.thrift.cloudcampus;

// Maps field enum ordinals to switch case indices.
class GetHomeworkCountListRspFieldMap {
    /**
     * Length tracks _Fields.values(), so any constant's ordinal is a valid index.
     */
    static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$GetHomeworkCountListRsp$_Fields = new int[GetHomeworkCountListRsp._Fields.values().length];

    static {
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetHomeworkCountListRsp$_Fields[GetHomeworkCountListRsp._Fields.HOMEWORK_COUNT_LIST.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
    }
}
