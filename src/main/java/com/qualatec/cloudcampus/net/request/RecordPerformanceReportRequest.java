/*
 * Encodes a batch of performance records, taken from one list param, as a
 * RecordPerformanceReportReq under the Record_PerformanceReport command. The body check accepts
 * every reply.
 */
package com.qualatec.cloudcampus.net.request;

import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.net.callback.BaseRequest;
import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.thrift.cloudcampus.RecordPerformanceReportReq;
import com.qualatec.thrift.cloudcampus.RecordPerformanceReportRsp;
import com.qualatec.thrift.common.CommandType;

import java.nio.ByteBuffer;
import java.util.List;

import org.apache.thrift.TBase;

public class RecordPerformanceReportRequest extends BaseRequest{

	public RecordPerformanceReportRequest(RequestManager.ResultCallback callback, Object... params) {
		super(callback, params);
	}

	@Override
	public CommandType getCmdId() {
		return CommandType.Record_PerformanceReport;
	}

	@Override
	public String getRequestName() {
		return RecordPerformanceReportReq.class.getSimpleName();
	}

	@Override
	public ByteBuffer encodeBody(Object... params) {
		RecordPerformanceReportReq request = new RecordPerformanceReportReq();
		// This is a raw List cast, so neither the list's element type nor its contents are checked
		// here; only params[0] is read.
		request.setRecords((List)params[0]);
		return ThriftCodec.encode(request);
	}

	@Override
	public Class<? extends TBase> getResponseClass() {
		return RecordPerformanceReportRsp.class;
	}

    @Override
    public boolean isValidBody(TBase rsp) {
        // The reply's fields are never read, so no decoded result is rejected.
        return true;
    }

}
