/*
 * Allocates one slot per GetSubjectListReq._Fields constant, and all slots are left 0.
 */
package com.qualatec.thrift.cloudcampus;

class GetSubjectListReqSwitchMap {
    static final int[] ordinalMap = new int[GetSubjectListReq._Fields.values().length];


}
