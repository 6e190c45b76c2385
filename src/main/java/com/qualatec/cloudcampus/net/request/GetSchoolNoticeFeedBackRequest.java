/*
 * Fetches the feedback entries of a single school notice: encodeBody serialises the notice id into
 * a GetSchoolNoticeFeedBackReq, and the reply is valid once its feedBackList is set. It can only
 * be built with a ResultCallback.
 */
package com.qualatec.cloudcampus.net.request;

import com.qualatec.cloudcampus.net.RequestManager.ResultCallback;
import com.qualatec.cloudcampus.net.callback.BaseRequest;
import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.thrift.cloudcampus.GetSchoolNoticeFeedBackReq;
import com.qualatec.thrift.cloudcampus.GetSchoolNoticeFeedBackRsp;
import com.qualatec.thrift.common.CommandType;

import java.nio.ByteBuffer;

import org.apache.thrift.TBase;

public class GetSchoolNoticeFeedBackRequest extends BaseRequest{

    public GetSchoolNoticeFeedBackRequest(ResultCallback resultCallback, Object... params) {
        super(resultCallback, params);
    }

    @Override
    public CommandType getCmdId() {
        return null;
    }

    @Override
    public String getRequestName() {
        return GetSchoolNoticeFeedBackReq.class.getSimpleName();
    }

    @Override
    public ByteBuffer encodeBody(Object... params) {
        GetSchoolNoticeFeedBackReq request = new GetSchoolNoticeFeedBackReq();
        request.setNoticeId((Long)params[0]);
        return ThriftCodec.encode(request);
    }

    @Override
    public Class<? extends TBase> getResponseClass() {
        return GetSchoolNoticeFeedBackRsp.class;
    }

    @Override
    public boolean isValidBody(TBase body) {
        GetSchoolNoticeFeedBackRsp response = (GetSchoolNoticeFeedBackRsp)body;
        // A feedBackList that is present but empty is accepted; a null body or a null list is
        // rejected.
        return (response != null && response.feedBackList != null);
    }
}
