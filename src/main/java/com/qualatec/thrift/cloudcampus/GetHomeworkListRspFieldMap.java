/*
 * Gives eight GetHomeworkListRsp._Fields constants a label by ordinal, HOMEWORK_LIST 1, CONTEXT 2,
 * HAS_MORE 3, UNCHECK_COUNT 4, PUBLISH_HOMEWORK_NOTICE 5, PRIVILEGE_STATUS 6, BUY_URL 7 and TIP 8,
 * all written in the static initializer.
 */
package com.qualatec.thrift.cloudcampus;

// Maps field enum ordinals to switch case indices.
class GetHomeworkListRspFieldMap {
    /**
     * Sized by values(), so every ordinal is in range; a constant not among the eight reads 0.
     */
    static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$GetHomeworkListRsp$_Fields = new int[GetHomeworkListRsp._Fields.values().length];

    static {
        // Each of the eight writes is wrapped alone, so a NoSuchFieldError from one constant skips
        // only its slot and the rest are still set.
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetHomeworkListRsp$_Fields[GetHomeworkListRsp._Fields.HOMEWORK_LIST.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetHomeworkListRsp$_Fields[GetHomeworkListRsp._Fields.CONTEXT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetHomeworkListRsp$_Fields[GetHomeworkListRsp._Fields.HAS_MORE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetHomeworkListRsp$_Fields[GetHomeworkListRsp._Fields.UNCHECK_COUNT.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetHomeworkListRsp$_Fields[GetHomeworkListRsp._Fields.PUBLISH_HOMEWORK_NOTICE.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetHomeworkListRsp$_Fields[GetHomeworkListRsp._Fields.PRIVILEGE_STATUS.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetHomeworkListRsp$_Fields[GetHomeworkListRsp._Fields.BUY_URL.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        // Example: whatever ordinal TIP has, that index now holds 8, the highest label here.
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetHomeworkListRsp$_Fields[GetHomeworkListRsp._Fields.TIP.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {}
    }
}
