/*
 * Records label 1 for GetHomeworkCountRsp._Fields.HOMEWORK_COUNT at that constant's ordinal, so a
 * switch through this table reaches the same case whatever the enum's order.
 */
package com.qualatec.thrift.cloudcampus;

// Maps field enum ordinals to switch case indices.
class GetHomeworkCountRspFieldMap {
    static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$GetHomeworkCountRsp$_Fields = new int[GetHomeworkCountRsp._Fields.values().length];

    static {
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetHomeworkCountRsp$_Fields[GetHomeworkCountRsp._Fields.HOMEWORK_COUNT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
    }
}
