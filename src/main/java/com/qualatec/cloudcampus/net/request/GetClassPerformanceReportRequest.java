/*
 * Asks for the performance reports of one class under Get_PerformanceReport: encodeBody writes
 * only the class id into a GetPerformanceReportReq, and a GetPerformanceReportRsp counts as valid
 * only when it carries a reports list. It can be built with or without a ResultCallback, and both
 * forms pass their params on to BaseRequest.
 */
package com.qualatec.cloudcampus.net.request;

import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.net.callback.BaseRequest;
import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.thrift.cloudcampus.GetPerformanceReportReq;
import com.qualatec.thrift.cloudcampus.GetPerformanceReportRsp;
import com.qualatec.thrift.common.CommandType;

import java.nio.ByteBuffer;

import org.apache.thrift.TBase;

public class GetClassPerformanceReportRequest extends BaseRequest{

    public GetClassPerformanceReportRequest(RequestManager.ResultCallback resultCallback, Object... params) {
        super(resultCallback, params);
    }

    public GetClassPerformanceReportRequest(Object... params) {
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
        
        return ThriftCodec.encode(request);
    }

    @Override
    public Class<? extends TBase> getResponseClass() {
        return GetPerformanceReportRsp.class;
    }

    @Override
    public boolean isValidBody(TBase body) {
        GetPerformanceReportRsp response = (GetPerformanceReportRsp) body;
        // An empty reports list still passes; only a null body or a null list fails.
        return (response != null && response.reports != null);
    }
}
