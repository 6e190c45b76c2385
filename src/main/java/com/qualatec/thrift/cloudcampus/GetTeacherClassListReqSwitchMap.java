/*
 * Allocates one slot per GetTeacherClassListReq._Fields constant, and all slots are left 0.
 */
package com.qualatec.thrift.cloudcampus;

class GetTeacherClassListReqSwitchMap {
    static final int[] ordinalMap = new int[GetTeacherClassListReq._Fields.values().length];


}
