/*
 * Maps the ordinal of GetTeacherClassSpaceListReq._Fields.USER_ID to case 1. Any other constant's
 * slot stays 0.
 */
package com.qualatec.thrift.cloudcampus;

class GetTeacherClassSpaceListReqSwitchMap {
    static final int[] ordinalMap = new int[GetTeacherClassSpaceListReq._Fields.values().length];

    static {
        try {
            ordinalMap[GetTeacherClassSpaceListReq._Fields.USER_ID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

    }
}
