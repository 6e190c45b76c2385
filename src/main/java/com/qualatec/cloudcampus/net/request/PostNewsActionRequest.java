/*
 * Encodes a news action, made of a news id, an action type and an extra id, as a PostNewsActionReq
 * through ThriftCodec. Any non-null PostNewsActionRsp is accepted as the reply.
 */
package com.qualatec.cloudcampus.net.request;

import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.net.callback.BaseRequest;
import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.thrift.cloudcampus.PostNewsActionReq;
import com.qualatec.thrift.cloudcampus.PostNewsActionRsp;
import com.qualatec.thrift.common.CommandType;

import java.nio.ByteBuffer;

import org.apache.thrift.TBase;

public class PostNewsActionRequest extends BaseRequest {

	public PostNewsActionRequest(RequestManager.ResultCallback<TBase> callback, Object[] params) {
		super(callback, params);
	}

	public PostNewsActionRequest(Object... params) {
		super(params);
	}

	@Override
	public CommandType getCmdId() {
		return CommandType.Cmd_End;
	}

	@Override
	public String getRequestName() {
		return PostNewsActionReq.class.getSimpleName();
	}

	@Override
	public ByteBuffer encodeBody(Object... params) {
		PostNewsActionReq request = new PostNewsActionReq();
		request.setNewsId((long) params[0]);
		// The (short) cast needs a Short object. A plain literal 1 boxes to Integer and throws
		// ClassCastException, so callers must pass (short) 1. Slots 0 and 2 likewise need Long
		// objects.
		request.setActionType((short)params[1]);
		request.setExtraId((long) params[2]);
		return ThriftCodec.encode(request);
	}

	@Override
	public Class<? extends TBase> getResponseClass() {
		return PostNewsActionRsp.class;
	}
	
	@Override
	public boolean isValidBody(TBase rsp) {
		return rsp != null;
	}

}
