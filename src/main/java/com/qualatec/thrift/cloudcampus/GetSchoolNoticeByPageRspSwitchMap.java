/*
 * When the class loads, maps each GetSchoolNoticeByPageRsp._Fields ordinal to a case number.
 * NOTICE_LIST through TIP get 1 to 8 in the order written, and any other constant keeps 0.
 */
package com.qualatec.thrift.cloudcampus;

class GetSchoolNoticeByPageRspSwitchMap {
    /**
     * One int per enum constant, indexed by ordinal(). Java zero-fills new arrays, so 0 means no
     * case was assigned.
     */
    static final int[] ordinalMap = new int[GetSchoolNoticeByPageRsp._Fields.values().length];

    static {
        try {
            ordinalMap[GetSchoolNoticeByPageRsp._Fields.NOTICE_LIST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinalMap[GetSchoolNoticeByPageRsp._Fields.CONTEXT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinalMap[GetSchoolNoticeByPageRsp._Fields.HAS_MORE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinalMap[GetSchoolNoticeByPageRsp._Fields.UNCHECK_COUNT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinalMap[GetSchoolNoticeByPageRsp._Fields.TOTAL_NUMBER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[GetSchoolNoticeByPageRsp._Fields.PRIVILEGE_STATUS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }


        // Because NoSuchFieldError is caught per entry, a missing BUY_URL leaves its slot at 0
        // while TIP below still gets 8.
        try {
            ordinalMap[GetSchoolNoticeByPageRsp._Fields.BUY_URL.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[GetSchoolNoticeByPageRsp._Fields.TIP.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }

    }
}
