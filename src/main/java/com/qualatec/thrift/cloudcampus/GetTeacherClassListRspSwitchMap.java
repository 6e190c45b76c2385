/*
 * Maps the ordinal of GetTeacherClassListRsp._Fields.CLASS_LIST to case 1, and any other slot
 * stays 0.
 */
package com.qualatec.thrift.cloudcampus;

class GetTeacherClassListRspSwitchMap {
    static final int[] ordinalMap = new int[GetTeacherClassListRsp._Fields.values().length];

    static {
        try {
            ordinalMap[GetTeacherClassListRsp._Fields.CLASS_LIST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

    }
}
