/*
 * Loads one user's profile by id: encodeBody serialises the id in a GetUserProfileInfoReq, the
 * request needs the user's token, and the GetUserProfileInfoRsp is accepted only when both it and
 * its person field pass StringUtils.isNotEmpty.
 */
package com.qualatec.cloudcampus.net.request;

import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.net.callback.BaseRequest;
import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.thrift.cloudcampus.GetUserProfileInfoReq;
import com.qualatec.thrift.cloudcampus.GetUserProfileInfoRsp;
import com.qualatec.thrift.common.CommandType;

import java.nio.ByteBuffer;

import org.apache.thrift.TBase;

public class GetUserProfileInfoRequest extends BaseRequest {

    public GetUserProfileInfoRequest(com.qualatec.cloudcampus.net.RequestManager.ResultCallback resultCallback, Object... params) {
        super(resultCallback, params);
    }

    @Override
    public CommandType getCmdId() {
        return CommandType.Cmd_End;
    }

    @Override
    public String getRequestName() {
        return GetUserProfileInfoReq.class.getSimpleName();
    }

    @Override
    public ByteBuffer encodeBody(Object... params) {
        GetUserProfileInfoReq request = new GetUserProfileInfoReq();
        // The long cast unboxes a Long, so params[0] must be a non-null Long; an Integer such as 5
        // throws ClassCastException and a null throws NullPointerException.
        request.setUserId((long)params[0]);
        return ThriftCodec.encode(request);
    }

    @Override
    public Class<? extends TBase> getResponseClass() {
        return GetUserProfileInfoRsp.class;
    }

    @Override
    public boolean isValidBody(TBase body) {
        GetUserProfileInfoRsp rsp = (GetUserProfileInfoRsp)body;
        // The && short-circuits, so person is read only after the response object itself has
        // passed the first check.
        return StringUtils.isNotEmpty(rsp) && StringUtils.isNotEmpty(rsp.person);
    }

    @Override
    public boolean requiresToken() {
        return true;
    }
}
