/*
 * Logs in with an external user id carried in a LoginReqSXYXY and reuses LoginRsp as the reply
 * type; any non-null body is valid.
 */
package com.qualatec.cloudcampus.net.request;

import com.qualatec.cloudcampus.net.callback.BaseRequest;
import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.thrift.cloudcampus.LoginReqSXYXY;
import com.qualatec.thrift.cloudcampus.LoginRsp;
import com.qualatec.thrift.common.CommandType;

import java.nio.ByteBuffer;

import org.apache.thrift.TBase;

public class LoginSxyxyRequest extends BaseRequest {

    public LoginSxyxyRequest(Object... params) {
        super(params);
    }

    @Override
    public CommandType getCmdId() {
        return CommandType.Cmd_End;
    }

    @Override
    public String getRequestName() {
        return LoginReqSXYXY.class.getSimpleName();
    }

    @Override
    public ByteBuffer encodeBody(Object... params) {
        LoginReqSXYXY request = new LoginReqSXYXY();
        // params[0] must be a non-null Long: the long cast unboxes it, and an Integer such as 9
        // throws ClassCastException.
        request.setSxhjyUserId((long)params[0]);
        return ThriftCodec.encode(request);
    }

    @Override
    public Class<? extends TBase> getResponseClass() {
        return LoginRsp.class;
    }

    @Override
    public boolean isValidBody(TBase body) {
        return body != null;
    }
}
