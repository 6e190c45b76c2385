/*
 * Maps the ordinal of GetSyncPushRsp._Fields.SYNC_PUSH_LIST to case 1, and any other slot stays 0.
 */
package com.qualatec.thrift.cloudcampus;

class GetSyncPushRspSwitchMap {
    static final int[] ordinalMap = new int[GetSyncPushRsp._Fields.values().length];

    static {
        try {
            ordinalMap[GetSyncPushRsp._Fields.SYNC_PUSH_LIST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

    }
}
