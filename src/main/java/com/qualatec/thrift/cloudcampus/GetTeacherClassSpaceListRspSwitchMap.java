/*
 * Maps the ordinal of GetTeacherClassSpaceListRsp._Fields.GRADE_LIST to case 1. Any other
 * constant's slot stays 0.
 */
package com.qualatec.thrift.cloudcampus;

class GetTeacherClassSpaceListRspSwitchMap {
    static final int[] ordinalMap = new int[GetTeacherClassSpaceListRsp._Fields.values().length];

    static {
        try {
            ordinalMap[GetTeacherClassSpaceListRsp._Fields.GRADE_LIST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

    }
}
