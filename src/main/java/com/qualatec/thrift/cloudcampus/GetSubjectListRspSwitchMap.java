/*
 * Maps the ordinal of GetSubjectListRsp._Fields.SUBJECT_LIST to case 1, and any other slot stays
 * 0.
 */
package com.qualatec.thrift.cloudcampus;

class GetSubjectListRspSwitchMap {
    static final int[] ordinalMap = new int[GetSubjectListRsp._Fields.values().length];

    static {
        try {
            ordinalMap[GetSubjectListRsp._Fields.SUBJECT_LIST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

    }
}
