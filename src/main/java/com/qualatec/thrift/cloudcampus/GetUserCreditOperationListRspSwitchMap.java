/*
 * When the class loads, maps GetUserCreditOperationListRsp._Fields ordinals to case numbers.
 * TOTAL_CREDIT, OPERATIONS, CONTEXT, HAS_MORE, ENABLE_EXCHANGE and EXCHANGE_SITE_URL get 1 to 6 in
 * the order written.
 */
package com.qualatec.thrift.cloudcampus;

class GetUserCreditOperationListRspSwitchMap {
    /**
     * One zero-filled int per enum constant, indexed by ordinal(), so any constant not listed
     * reads 0.
     */
    static final int[] ordinalMap = new int[GetUserCreditOperationListRsp._Fields.values().length];

    static {
        try {
            ordinalMap[GetUserCreditOperationListRsp._Fields.TOTAL_CREDIT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinalMap[GetUserCreditOperationListRsp._Fields.OPERATIONS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinalMap[GetUserCreditOperationListRsp._Fields.CONTEXT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinalMap[GetUserCreditOperationListRsp._Fields.HAS_MORE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }

        // Each entry is guarded on its own. If ENABLE_EXCHANGE were absent, its slot stays 0 and
        // EXCHANGE_SITE_URL still gets 6.
        try {
            ordinalMap[GetUserCreditOperationListRsp._Fields.ENABLE_EXCHANGE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinalMap[GetUserCreditOperationListRsp._Fields.EXCHANGE_SITE_URL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }

    }
}
