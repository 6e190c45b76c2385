/*
 * Submits a verification code for an action by packing an action id and the code text into a
 * CheckVerifyCodeReq that ThriftCodec serializes. The constructor forwards the callback and
 * arguments to BaseRequest, and CheckVerifyCodeRsp is named as the reply type.
 */
package com.qualatec.cloudcampus.net.request;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.net.callback.BaseRequest;
import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.thrift.common.CommandType;
import com.qualatec.thrift.cloudcampus.CheckVerifyCodeReq;
import com.qualatec.thrift.cloudcampus.CheckVerifyCodeRsp;

import java.nio.ByteBuffer;

import org.apache.thrift.TBase;

public class CheckVerifyCodeCommand extends BaseRequest {

	public CheckVerifyCodeCommand(RequestManager.ResultCallback callback, Object... args) {
		super(callback, args);
		// Reference to Nuwa's Hack class
		Class<Hack> hackClass = Hack.class;
	}


	@Override
	public CommandType getCmdId() {
		return CommandType.Check_VerifCode;
	}

	@Override
	public String getRequestName() {
		return CheckVerifyCodeReq.class.getSimpleName();
	}
	
	@Override
	public ByteBuffer encodeBody(Object... args) {
		CheckVerifyCodeReq req = new CheckVerifyCodeReq();
		// args[0] must be a Long because the long cast unboxes through Long, and a null throws
		// NullPointerException. args[1] is the content string, which may be null.
		req.setActionId((long)args[0]);
		req.setContent((String)args[1]);
		return ThriftCodec.encode(req);
	}

	@Override
	public Class<? extends TBase> getResponseClass() {
		return CheckVerifyCodeRsp.class;
	}

	@Override
	public boolean isValidBody(TBase base) {
		// The reply is not checked, so null is accepted too.
		return true;
	}

}
