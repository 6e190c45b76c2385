/*
 * Maps the ordinal of GetUserCreditOperationListReq._Fields.CONTEXT to case 1. Any other
 * constant's slot stays 0.
 */
package com.qualatec.thrift.cloudcampus;

class GetUserCreditOperationListReqSwitchMap {
    static final int[] ordinalMap = new int[GetUserCreditOperationListReq._Fields.values().length];

    static {
        try {
            ordinalMap[GetUserCreditOperationListReq._Fields.CONTEXT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

    }
}
