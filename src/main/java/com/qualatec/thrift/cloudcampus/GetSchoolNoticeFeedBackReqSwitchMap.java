/*
 * Maps the ordinal of GetSchoolNoticeFeedBackReq.Fields.NOTICE_ID to case 1, and every other
 * constant's slot stays 0.
 */
package com.qualatec.thrift.cloudcampus;

class GetSchoolNoticeFeedBackReqSwitchMap {
    static final int[] ordinalMap = new int[GetSchoolNoticeFeedBackReq.Fields.values().length];

    static {
        try {
            ordinalMap[GetSchoolNoticeFeedBackReq.Fields.NOTICE_ID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

    }
}
