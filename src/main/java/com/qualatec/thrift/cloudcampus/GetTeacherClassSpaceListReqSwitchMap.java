package com.qualatec.thrift.cloudcampus;

/**
 * USER_ID maps to case 1; every other ordinal stays at 0.
 */
class GetTeacherClassSpaceListReqSwitchMap {
    static final int[] ordinalMap = new int[GetTeacherClassSpaceListReq.GetTeacherClassSpaceListReqField.values().length];

    static {
        try {
            ordinalMap[GetTeacherClassSpaceListReq.GetTeacherClassSpaceListReqField.USER_ID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

    }
}
