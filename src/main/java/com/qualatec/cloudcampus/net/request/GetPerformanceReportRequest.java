/*
 * Requests a page of performance reports for a class, optionally narrowed to one subject:
 * encodeBody puts class id, subject id and a CommonPageContext into a GetPerformanceReportReq, and
 * a reply is valid only when its reports list is present. The class-wide request uses the same
 * command and response type but sends the class id alone.
 */
package com.qualatec.cloudcampus.net.request;

import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.net.callback.BaseRequest;
import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.thrift.cloudcampus.GetPerformanceReportReq;
import com.qualatec.thrift.cloudcampus.GetPerformanceReportRsp;
import com.qualatec.thrift.common.CommandType;
import com.qualatec.thrift.common.CommonPageContext;

import java.nio.ByteBuffer;

import org.apache.thrift.TBase;

public class GetPerformanceReportRequest extends BaseRequest{

    public GetPerformanceReportRequest(RequestManager.ResultCallback resultCallback, Object... params) {
        super(resultCallback, params);
    }

    public GetPerformanceReportRequest(Object... params) {
        super(params);
    }

    @Override
    public CommandType getCmdId() {
        return CommandType.Get_PerformanceReport;
    }

    @Override
    public String getRequestName() {
        return GetPerformanceReportReq.class.getSimpleName();
    }

    @Override
    public ByteBuffer encodeBody(Object... params) {
        GetPerformanceReportReq request = new GetPerformanceReportReq();
        request.setClassId((Long)params[0]);
        // The conditional has primitive byte type, so a null subject becomes 0 and a Byte of 3 is
        // unboxed to 3; an Integer 3 here throws ClassCastException.
        request.setSubjectId(params[1] == null ? (byte)0 : (Byte)params[1]);
        request.setContext((CommonPageContext)params[2]);
        return ThriftCodec.encode(request);
    }

    @Override
    public Class<? extends TBase> getResponseClass() {
        return GetPerformanceReportRsp.class;
    }

    @Override
    public boolean isValidBody(TBase body) {
        GetPerformanceReportRsp response = (GetPerformanceReportRsp) body;
        return (response != null && response.reports != null);
    }
}
