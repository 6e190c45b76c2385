/*
 * Encodes an OA action, a NoticeCheckType and the id it acts on, as a PostOAActionReq under the
 * Post_OAAction command. The body check returns true for every reply, so whatever is decoded
 * counts as valid.
 */
package com.qualatec.cloudcampus.net.request;

import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.net.callback.BaseRequest;
import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.thrift.cloudcampus.NoticeCheckType;
import com.qualatec.thrift.cloudcampus.PostOAActionReq;
import com.qualatec.thrift.cloudcampus.PostOAActionRsp;
import com.qualatec.thrift.common.CommandType;

import java.nio.ByteBuffer;

import org.apache.thrift.TBase;

public class PostOAActionRequest extends BaseRequest {

	public PostOAActionRequest(RequestManager.ResultCallback callback, Object... params) {
		super(callback, params);
	}

	@Override
	public CommandType getCmdId() {
		return CommandType.Post_OAAction;
	}

	@Override
	public String getRequestName() {
		return PostOAActionReq.class.getSimpleName();
	}

	@Override
	public ByteBuffer encodeBody(Object... params) {
		PostOAActionReq request = new PostOAActionReq();
		// Slot 0 must be a NoticeCheckType and slot 1 a Long; an Integer id throws
		// ClassCastException. Only these two slots are read.
		request.setActionType((NoticeCheckType) params[0]);
		request.setActionId((long) params[1]);
		return ThriftCodec.encode(request);
	}

	@Override
	public Class<? extends TBase> getResponseClass() {
        return PostOAActionRsp.class;
	}

    @Override
    public boolean isValidBody(TBase rsp) {
        return true;
    }

}
