/*
 * Allocates one slot per GetSystemNoticeReq._Fields constant, and all slots are left 0.
 */
package com.qualatec.thrift.cloudcampus;

class GetSystemNoticeReqSwitchMap {
    static final int[] ordinalMap = new int[GetSystemNoticeReq._Fields.values().length];


}
