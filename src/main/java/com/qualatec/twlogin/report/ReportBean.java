package com.qualatec.twlogin.report;

import com.qualatec.twlogin.net.model.base.JsonString;

/**
 * One record of a login service call for the service's report: which call, when, how long it
 * took, its result and the network it went over. Its JSON form is the record sent.
 */
public class ReportBean extends JsonString {
    public String name;
    public long startTime;
    public long costTime;
    public int retCode;
    public String msg;
    public String netType;
    public String IP;
}
