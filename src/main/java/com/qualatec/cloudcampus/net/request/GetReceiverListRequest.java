/*
 * Describes the receiver-list call as a set of BaseRequest overrides. It supplies a command id,
 * the request's simple class name, a body encoded by ThriftCodec, GetReceiverListRsp as the reply
 * type, and a check that accepts any non-null reply.
 */
package com.qualatec.cloudcampus.net.request;

import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.net.callback.BaseRequest;
import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.thrift.cloudcampus.GetReceiverListReq;
import com.qualatec.thrift.cloudcampus.GetReceiverListRsp;
import com.qualatec.thrift.common.CommandType;

import java.nio.ByteBuffer;

import org.apache.thrift.TBase;

public class GetReceiverListRequest extends BaseRequest {

	public GetReceiverListRequest(RequestManager.ResultCallback callback, Object... params) {
		super(callback, params);
	}


	public GetReceiverListRequest(Object... params) {
		super(params);
	}

	@Override
	public CommandType getCmdId() {
		return CommandType.Cmd_End;
	}

	@Override
	public String getRequestName() {
		return GetReceiverListReq.class.getSimpleName();
	}

	@Override
	public ByteBuffer encodeBody(Object... params) {
		// No fields are set, so params never affect the encoded body.
		GetReceiverListReq request = new GetReceiverListReq();
		return ThriftCodec.encode(request);
	}

	@Override
	public Class<? extends TBase> getResponseClass() {
		return GetReceiverListRsp.class;
	}
	
	@Override
	public boolean isValidBody(TBase rsp) {
		// Any decoded reply is accepted, whatever its fields hold; only null fails.
		return rsp != null;
	}
}
