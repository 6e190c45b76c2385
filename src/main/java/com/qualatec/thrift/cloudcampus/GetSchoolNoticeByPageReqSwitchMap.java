/*
 * When the class loads, fills a lookup array from GetSchoolNoticeByPageReq._Fields ordinals to
 * case numbers. CONTEXT, IS_MY_UNCHECKED, PAGE, PAGE_SIZE and IS_MYSELF get 1 to 5 in the order
 * written.
 */
package com.qualatec.thrift.cloudcampus;

/**
 * Maps GetSchoolNoticeByPageReq._Fields ordinals to case numbers 1 to 5.
 */
class GetSchoolNoticeByPageReqSwitchMap {
    /**
     * The array has one int per enum constant, indexed by ordinal(). Any constant not assigned
     * below reads 0, which matches none of the numbers 1 to 5.
     */
    static final int[] ordinalMap = new int[GetSchoolNoticeByPageReq._Fields.values().length];

    static {
        // Each assignment has its own try, so a constant missing at run time leaves only its own
        // slot at 0 instead of failing class initialization.
        try {
            ordinalMap[GetSchoolNoticeByPageReq._Fields.CONTEXT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinalMap[GetSchoolNoticeByPageReq._Fields.IS_MY_UNCHECKED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinalMap[GetSchoolNoticeByPageReq._Fields.PAGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinalMap[GetSchoolNoticeByPageReq._Fields.PAGE_SIZE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        // The case number follows the listing order, not the ordinal. If PAGE_SIZE had ordinal 0,
        // slot 0 would still hold 4.
        try {
            ordinalMap[GetSchoolNoticeByPageReq._Fields.IS_MYSELF.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }

    }
}
