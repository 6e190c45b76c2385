/*
 * Maps six GetHomeworkListByPageRsp._Fields constants, by ordinal, to labels 1 through 6 in the
 * order HOMEWORK_LIST, PAGE, PAGE_SIZE, TOTAL_COUNT, PRIVILEGE_STATUS, TIP, filled once when the
 * class initializes.
 */
package com.qualatec.thrift.cloudcampus;

// Maps field enum ordinals to switch case indices.
class GetHomeworkListByPageRspFieldMap {
    /**
     * Any ordinal of this enum is a valid index because the length comes from values(); a constant
     * outside the six reads 0.
     */
    static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$GetHomeworkListByPageRsp$_Fields = new int[GetHomeworkListByPageRsp._Fields.values().length];

    static {
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetHomeworkListByPageRsp$_Fields[GetHomeworkListByPageRsp._Fields.HOMEWORK_LIST.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetHomeworkListByPageRsp$_Fields[GetHomeworkListByPageRsp._Fields.PAGE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetHomeworkListByPageRsp$_Fields[GetHomeworkListByPageRsp._Fields.PAGE_SIZE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetHomeworkListByPageRsp$_Fields[GetHomeworkListByPageRsp._Fields.TOTAL_COUNT.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        // Labels are fixed by position in this block, not by ordinal: if PRIVILEGE_STATUS had
        // ordinal 0, slot 0 would still hold 5.
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetHomeworkListByPageRsp$_Fields[GetHomeworkListByPageRsp._Fields.PRIVILEGE_STATUS.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetHomeworkListByPageRsp$_Fields[GetHomeworkListByPageRsp._Fields.TIP.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
    }
}
