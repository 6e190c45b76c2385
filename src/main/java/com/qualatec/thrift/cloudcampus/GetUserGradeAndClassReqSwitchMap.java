/*
 * Maps the ordinal of GetUserGradeAndClassReq._Fields.USER_ID to case 1, and any other slot stays
 * 0.
 */
package com.qualatec.thrift.cloudcampus;

class GetUserGradeAndClassReqSwitchMap {
    static final int[] ordinalMap = new int[GetUserGradeAndClassReq._Fields.values().length];

    static {
        try {
            ordinalMap[GetUserGradeAndClassReq._Fields.USER_ID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

    }
}
