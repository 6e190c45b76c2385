/*
 * Maps the ordinal of GetSystemNoticeRsp._Fields.SYSTEM_NOTICE to case 1, and any other slot stays
 * 0.
 */
package com.qualatec.thrift.cloudcampus;

class GetSystemNoticeRspSwitchMap {
    static final int[] ordinalMap = new int[GetSystemNoticeRsp._Fields.values().length];

    static {
        try {
            ordinalMap[GetSystemNoticeRsp._Fields.SYSTEM_NOTICE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

    }
}
