package com.qualatec.thrift.cloudcampus;

/**
 * USER_ID maps to case 1; other ordinals read 0.
 */
class GetUserGradeAndClassReqSwitchMap {
    static final int[] ordinalMap = new int[GetUserGradeAndClassReq.GetUserGradeAndClassReqField.values().length];

    static {
        try {
            ordinalMap[GetUserGradeAndClassReq.GetUserGradeAndClassReqField.USER_ID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

    }
}
