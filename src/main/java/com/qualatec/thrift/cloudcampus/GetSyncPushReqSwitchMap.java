/*
 * Allocates one slot per GetSyncPushReq._Fields constant, and all slots are left 0.
 */
package com.qualatec.thrift.cloudcampus;

class GetSyncPushReqSwitchMap {
    static final int[] ordinalMap = new int[GetSyncPushReq._Fields.values().length];


}
