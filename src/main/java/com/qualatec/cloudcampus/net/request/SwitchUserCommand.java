/*
 * Switches the active user by sending a user id in a SwitchUserReq encoded by ThriftCodec under
 * the Get_SwitchUserRole command code, expecting a SwitchUserRsp. The constructor forwards the
 * callback and arguments to BaseRequest.
 */
package com.qualatec.cloudcampus.net.request;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.net.callback.BaseRequest;
import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.thrift.common.CommandType;
import com.qualatec.thrift.cloudcampus.SwitchUserReq;
import com.qualatec.thrift.cloudcampus.SwitchUserRsp;

import java.nio.ByteBuffer;

import org.apache.thrift.TBase;

public class SwitchUserCommand extends BaseRequest {

	public SwitchUserCommand(RequestManager.ResultCallback callback, Object... args) {
		super(callback, args);
		// Reference to Nuwa's Hack class
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public CommandType getCmdId() {
		return CommandType.Get_SwitchUserRole;
	}

	@Override
	public String getRequestName() {
		return SwitchUserReq.class.getSimpleName();
	}

	@Override
	public ByteBuffer encodeBody(Object... args) {
		SwitchUserReq req = new SwitchUserReq();
		// args[0] must be a Long, since the long cast unboxes through Long. An Integer throws
		// ClassCastException, and null throws NullPointerException.
		req.setUserId((long)args[0]);
		return ThriftCodec.encode(req);
	}

	@Override
	public Class<? extends TBase> getResponseClass() {
		return SwitchUserRsp.class;
	}

	@Override
	public boolean isValidBody(TBase base) {
		// Only a null reply is rejected.
		return base != null;
	}
}
