/*
 * Encodes a sign-up from a phone number, verify code, password and action id as a RegisterUserReq,
 * naming RegisterUserRsp as the reply type. A reply is valid only when it carries a login user id
 * and a user info list.
 */
package com.qualatec.cloudcampus.net.request;

import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.net.callback.BaseRequest;
import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.thrift.cloudcampus.RegisterUserReq;
import com.qualatec.thrift.cloudcampus.RegisterUserRsp;
import com.qualatec.thrift.common.CommandType;

import java.nio.ByteBuffer;

import org.apache.thrift.TBase;

public class RegisterUserRequest extends BaseRequest {

    public RegisterUserRequest(Object... params) {
        super(params);
    }


    @Override
    public CommandType getCmdId() {
        return CommandType.Cmd_End;
    }

    @Override
    public String getRequestName() {
        return RegisterUserReq.class.getSimpleName();
    }

    @Override
    public ByteBuffer encodeBody(Object... params) {
        RegisterUserReq request = new RegisterUserReq();
        request.setTel((String) params[0]);
        request.setVerifyCode((String) params[1]);
        request.setPassword((String) params[2]);
        // The action id must be a Long; an Integer throws ClassCastException when unboxed.
        request.setActionId((long) params[3]);
        return ThriftCodec.encode(request);
    }

    @Override
    public Class<? extends TBase> getResponseClass() {
        return RegisterUserRsp.class;
    }

    @Override
    public boolean isValidBody(TBase rsp) {
        if(StringUtils.isNotEmpty(rsp)){
            RegisterUserRsp nRsp = (RegisterUserRsp) rsp;
            // A zero loginUserId or a user info list that StringUtils finds empty makes the reply
            // invalid. A reply that fails isNotEmpty is also invalid.
            if (nRsp.loginUserId != 0 && StringUtils.isNotEmpty(nRsp.userInfoList)) {
                return true;
            }
        }
        return false;
    }
}
