/*
 * Declares an empty class with no members, visible only within this package.
 */
package com.qualatec.thrift.cloudcampus;

class ModifyPerformanceReportRecordRspSwitchMap {
}
