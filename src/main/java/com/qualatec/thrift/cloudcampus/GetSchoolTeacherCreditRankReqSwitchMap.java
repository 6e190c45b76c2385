/*
 * Holds one slot per GetSchoolTeacherCreditRankReq._Fields constant, and all of them stay 0.
 */
package com.qualatec.thrift.cloudcampus;

class GetSchoolTeacherCreditRankReqSwitchMap {
    static final int[] ordinalMap = new int[GetSchoolTeacherCreditRankReq._Fields.values().length];


}
