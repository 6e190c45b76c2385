/*
 * Assigns label 1 to CLASS_ID and label 2 to HOME_WORK_ID of
 * GetHomeWorkFeedBackByClassReq._Fields, storing each at that constant's ordinal.
 */
package com.qualatec.thrift.cloudcampus;

// Maps field enum ordinals to switch case indices.
class GetHomeWorkFeedBackByClassReqFieldMap {
    static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$GetHomeWorkFeedBackByClassReq$_Fields = new int[GetHomeWorkFeedBackByClassReq._Fields.values().length];

    static {
        // A constant missing at run time throws NoSuchFieldError, which is swallowed here so the
        // other entry is still written.
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetHomeWorkFeedBackByClassReq$_Fields[GetHomeWorkFeedBackByClassReq._Fields.CLASS_ID.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetHomeWorkFeedBackByClassReq$_Fields[GetHomeWorkFeedBackByClassReq._Fields.HOME_WORK_ID.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
    }
}
