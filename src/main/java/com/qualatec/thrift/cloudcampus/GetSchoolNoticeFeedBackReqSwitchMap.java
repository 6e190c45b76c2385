package com.qualatec.thrift.cloudcampus;

/**
 * Only NOTICE_ID is mapped, to 1; every other ordinal reads 0.
 */
class GetSchoolNoticeFeedBackReqSwitchMap {
    static final int[] ordinalMap = new int[GetSchoolNoticeFeedBackReq.GetSchoolNoticeFeedBackReqField.values().length];

    static {
        try {
            ordinalMap[GetSchoolNoticeFeedBackReq.GetSchoolNoticeFeedBackReqField.NOTICE_ID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

    }
}
