package com.qualatec.thrift.cloudcampus;

// Maps field enum ordinals to switch case indices.
class GetHomeworkCountRspFieldMap {
    /**
     * Only HOMEWORK_COUNT is labelled, with 1. Other slots remain 0, which matches no label.
     */
    static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$GetHomeworkCountRsp$Fields = new int[GetHomeworkCountRsp.Fields.values().length];

    static {
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetHomeworkCountRsp$Fields[GetHomeworkCountRsp.Fields.HOMEWORK_COUNT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
    }
}
