/*
 * Loads one page of school notices, optionally limited to those the current user has not checked:
 * encodeBody puts a paging context and that flag into a GetSchoolNoticeByPageReq, the request asks
 * for the user's token, and any non-null response is accepted without its fields being inspected.
 */
package com.qualatec.cloudcampus.net.request;

import com.qualatec.cloudcampus.net.RequestManager.ResultCallback;
import com.qualatec.cloudcampus.net.callback.BaseRequest;
import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.thrift.cloudcampus.GetSchoolNoticeByPageReq;
import com.qualatec.thrift.cloudcampus.GetSchoolNoticeByPageRsp;
import com.qualatec.thrift.common.CommandType;
import com.qualatec.thrift.common.CommonPageContext;

import java.nio.ByteBuffer;

import org.apache.thrift.TBase;

public class GetSchoolNoticePageRequest extends BaseRequest{

    public GetSchoolNoticePageRequest(ResultCallback resultCallback, Object... params) {
        super(resultCallback, params);
    }

    @Override
    public CommandType getCmdId() {
        return null;
    }

    @Override
    public String getRequestName() {
        return GetSchoolNoticeByPageReq.class.getSimpleName();
    }

    @Override
    public ByteBuffer encodeBody(Object... params) {
        GetSchoolNoticeByPageReq request = new GetSchoolNoticeByPageReq();
        request.setContext(params[0] == null ? null : (CommonPageContext)params[0]);
        request.setIsMyUnchecked((Boolean) params[1]);
        return ThriftCodec.encode(request);
    }

    @Override
    public boolean requiresToken() {
        return true;
    }

    @Override
    public Class<? extends TBase> getResponseClass() {
        return GetSchoolNoticeByPageRsp.class;
    }

    @Override
    public boolean isValidBody(TBase body) {
        return body != null;
    }
}
