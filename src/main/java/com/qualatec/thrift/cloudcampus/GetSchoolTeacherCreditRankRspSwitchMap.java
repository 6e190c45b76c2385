/*
 * When the class loads, maps GetSchoolTeacherCreditRankRsp._Fields ordinals to case numbers:
 * PREV_MONDAY to 1, TOP_LIST to 2, and any other constant to 0.
 */
package com.qualatec.thrift.cloudcampus;

class GetSchoolTeacherCreditRankRspSwitchMap {
    static final int[] ordinalMap = new int[GetSchoolTeacherCreditRankRsp._Fields.values().length];

    static {
        try {
            ordinalMap[GetSchoolTeacherCreditRankRsp._Fields.PREV_MONDAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinalMap[GetSchoolTeacherCreditRankRsp._Fields.TOP_LIST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

    }
}
