/*
 * Builds a user-info change request from ten positional params and encodes it with ThriftCodec,
 * naming ModifyUserInfoRsp as the reply type. Every reply passes the body check, and requiresToken
 * returns true for this call.
 */
package com.qualatec.cloudcampus.net.request;

import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.net.callback.BaseRequest;
import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.thrift.cloudcampus.ModifyUserInfoReq;
import com.qualatec.thrift.cloudcampus.ModifyUserInfoRsp;
import com.qualatec.thrift.common.CommandType;
import com.qualatec.thrift.common.Gender;

import java.nio.ByteBuffer;

import org.apache.thrift.TBase;

public class ModifyUserInfoRequest extends BaseRequest{

	public ModifyUserInfoRequest(RequestManager.ResultCallback callback, Object... params) {
		super(callback, params);
	}

	@Override
	public CommandType getCmdId() {
		return CommandType.Cmd_End;
	}

	@Override
	public String getRequestName() {
		return ModifyUserInfoReq.class.getSimpleName();
	}

	@Override
	public ByteBuffer encodeBody(Object... params) {
		ModifyUserInfoReq request = new ModifyUserInfoReq();
		// Params are read by position: 0 mask, 1 action id, 2 verify code, 3 password, 4 gender, 5
		// tel, 6 birthday, 7 custom id, 8 bind flag, 9 nickname. The (long) casts need Long
		// objects: an Integer such as 5 throws ClassCastException, and null throws
		// NullPointerException. Fewer than ten params throws ArrayIndexOutOfBoundsException.
		request.setModifyMask((long)params[0]);
		request.setActionId((long)params[1]);
		request.setVerifyCode((String) params[2]);
		request.setPassword((String)params[3]);
		request.setGender((Gender)params[4]);
		request.setTel((String)params[5]);
		request.setBirthday((String)params[6]);
		request.setCustomId((String)params[7]);
		request.setIsBind((Boolean)params[8]);
		request.setNickname((String)params[9]);
		return ThriftCodec.encode(request);
	}

	@Override
	public Class<? extends TBase> getResponseClass() {
		return ModifyUserInfoRsp.class;
	}

    @Override
    public boolean isValidBody(TBase rsp) {
        return true;
    }

    @Override
    public boolean requiresToken() {
        return true;
    }

}
