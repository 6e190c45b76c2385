/*
 * Sends a login: encodeBody copies five positional strings (user name, password, token, refresh
 * token, SDK token) into a LoginReq, and a LoginRsp is valid only when its user info list passes
 * StringUtils.isNotEmpty. Its callback is typed to receive TBase results.
 */
package com.qualatec.cloudcampus.net.request;

import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.net.callback.BaseRequest;
import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.thrift.cloudcampus.LoginReq;
import com.qualatec.thrift.cloudcampus.LoginRsp;
import com.qualatec.thrift.common.CommandType;

import java.nio.ByteBuffer;

import org.apache.thrift.TBase;

public class LoginRequest extends BaseRequest {

    public LoginRequest(com.qualatec.cloudcampus.net.RequestManager.ResultCallback<TBase> resultCallback, Object... params) {
        super(resultCallback, params);
    }

    @Override
    public CommandType getCmdId() {
        return CommandType.Login;
    }

    @Override
    public ByteBuffer encodeBody(Object... params) {
        LoginReq loginReq = new LoginReq();
        loginReq.setUserName((String) params[0]);
        loginReq.setPassword((String) params[1]);
        loginReq.setToken((String) params[2]);
        loginReq.setRefresh_token((String) params[3]);
        loginReq.setSdk_token((String) params[4]);

        return ThriftCodec.encode(loginReq);
    }

    @Override
    public String getRequestName() {
        return LoginReq.class.getSimpleName();
    }

    @Override
    public Class<? extends TBase> getResponseClass() {
        return LoginRsp.class;
    }

    @Override
    public boolean isValidBody(TBase body) {
        LoginRsp response = (LoginRsp) body;
        // A null body returns false instead of throwing NullPointerException.
        if (response != null) {
            return StringUtils.isNotEmpty(response.getUserInfoList());
        }
        return false;
    }
}
