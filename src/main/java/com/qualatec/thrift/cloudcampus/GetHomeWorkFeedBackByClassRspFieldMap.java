/*
 * Fills a per-ordinal label table for GetHomeWorkFeedBackByClassRsp._Fields: HOME_WORK_LIST gets
 * 1, COUNT_NUMBER 2, OK_NUMBER 3.
 */
package com.qualatec.thrift.cloudcampus;

// Maps field enum ordinals to switch case indices.
class GetHomeWorkFeedBackByClassRspFieldMap {
    /**
     * Slots for constants not named below hold 0, a value none of the labels 1 to 3 uses.
     */
    static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$GetHomeWorkFeedBackByClassRsp$_Fields = new int[GetHomeWorkFeedBackByClassRsp._Fields.values().length];

    static {
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetHomeWorkFeedBackByClassRsp$_Fields[GetHomeWorkFeedBackByClassRsp._Fields.HOME_WORK_LIST.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetHomeWorkFeedBackByClassRsp$_Fields[GetHomeWorkFeedBackByClassRsp._Fields.COUNT_NUMBER.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        // Set last; a NoSuchFieldError from an earlier line does not stop this one, since each
        // sits in its own try.
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetHomeWorkFeedBackByClassRsp$_Fields[GetHomeWorkFeedBackByClassRsp._Fields.OK_NUMBER.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
    }
}
