package com.qualatec.thrift.cloudcampus;

// Maps field enum ordinals to switch case indices.
class GetHomeworkCountListRspFieldMap {
    /**
     * Length tracks Fields.values(), so any constant's ordinal is a valid index.
     */
    static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$GetHomeworkCountListRsp$Fields = new int[GetHomeworkCountListRsp.Fields.values().length];

    static {
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetHomeworkCountListRsp$Fields[GetHomeworkCountListRsp.Fields.HOMEWORK_COUNT_LIST.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
    }
}
