/*
 * Describes the performance-report config call by overriding the BaseRequest hooks. It gives the
 * Get_PerformanceReportConfig command id, the request's simple class name, an encoded body with no
 * fields set, and GetPerformanceReportConfigRsp as the reply type. A reply counts as valid only
 * when it carries behaviorConfigs that StringUtils reports as not empty.
 */
package com.qualatec.cloudcampus.net.request;

import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.net.callback.BaseRequest;
import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.thrift.cloudcampus.GetPerformanceReportConfigReq;
import com.qualatec.thrift.cloudcampus.GetPerformanceReportConfigRsp;
import com.qualatec.thrift.common.CommandType;

import java.nio.ByteBuffer;

import org.apache.thrift.TBase;

public class GetPerformanceReportConfigRequest extends BaseRequest {

    public GetPerformanceReportConfigRequest(RequestManager.ResultCallback callback, Object... params) {
        super(callback, params);
    }

    public GetPerformanceReportConfigRequest(Object... params) {
        super(params);
    }

    @Override
    public CommandType getCmdId() {
        return CommandType.Get_PerformanceReportConfig;
    }

    @Override
    public String getRequestName() {
        return GetPerformanceReportConfigReq.class.getSimpleName();
    }

    @Override
    public ByteBuffer encodeBody(Object... params) {
        // Any params passed in are ignored, so every call encodes the same empty request.
        GetPerformanceReportConfigReq request = new GetPerformanceReportConfigReq();
        return ThriftCodec.encode(request);
    }

    @Override
    public Class<? extends TBase> getResponseClass() {
        return GetPerformanceReportConfigRsp.class;
    }
    
	@Override
	public boolean isValidBody(TBase rsp) {
		
		if(null  != rsp){
			GetPerformanceReportConfigRsp nRsp = (GetPerformanceReportConfigRsp) rsp;
			// The reply is valid only when behaviorConfigs passes StringUtils.isEmpty as not
			// empty; a reply without them returns false.
			if(null != nRsp && !StringUtils.isEmpty(nRsp.behaviorConfigs)){
				return true;
			}
		}
		
		return false;
	}



}
