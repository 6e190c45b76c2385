/*
 * Measures one operation from begin, or from construction, to end and hands the type, name, result
 * code and elapsed milliseconds to ReportManager.record.
 */
package com.qualatec.cloudcampus.module.report;

import com.qualatec.thrift.analysis.ReportStatReq;
import com.qualatec.thrift.common.CommandType;

/**
 * Times one operation (a request, an upload, the chat login) and records its result code and
 * duration with ReportManager.
 */
public class LoginReport {
    public static final int TYPE_UPLOAD = 10000;
    public static final int TYPE_CHAT_LOGIN = 10001;
    public static final int TYPE_REQUEST = 10002;

    /**
     * Report_Stat for the upload of the stats themselves, which BaseRequest leaves unrecorded.
     */
    public int statType;
    /**
     * Stays empty unless beginRequest sets it, so uploads and chat logins are recorded with no
     * name.
     */
    private String name = "";
    private long beginTime = System.currentTimeMillis();

    /**
     * Changes the type without restarting the clock.
     */
    public void setType(int type) {
        statType = type;
    }

    public void begin(int type) {
        statType = type;
        beginTime = System.currentTimeMillis();
    }

    public void end(int code) {
        ReportManager.getInstance().record(statType, name, code,
                System.currentTimeMillis() - beginTime);
    }

    /**
     * Timed from the creation of this report, when the upload starts.
     */
    public void reportUpload(int code) {
        end(code);
    }

    public void beginRequest(String requestName) {
        name = requestName;
        // Example: beginRequest("GetAmusementReq") records under TYPE_REQUEST; only the name
        // "ReportStatReq" switches to the Report_Stat command value.
        begin(ReportStatReq.class.getSimpleName().equals(requestName)
                ? CommandType.Report_Stat.getValue() : TYPE_REQUEST);
    }

    public void endRequest(int retCode) {
        end(retCode);
    }
}
