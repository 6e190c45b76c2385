/*
 * Wraps a single question string in a PostQuestionReq, encodes it with ThriftCodec, and names
 * PostQuestionRsp as the reply type. Any non-null reply is accepted.
 */
package com.qualatec.cloudcampus.net.request;

import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.net.callback.BaseRequest;
import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.thrift.cloudcampus.PostQuestionReq;
import com.qualatec.thrift.cloudcampus.PostQuestionRsp;
import com.qualatec.thrift.common.CommandType;

import java.nio.ByteBuffer;

import org.apache.thrift.TBase;

public class PostQuestionRequest extends BaseRequest {

	/**
	 * This constructor takes the params as a plain array rather than varargs, so callers pass an
	 * Object[] they have already built.
	 */
	public PostQuestionRequest(RequestManager.ResultCallback<TBase> callback, Object[] params) {
		super(callback, params);
	}

	public PostQuestionRequest(Object... params) {
		super(params);
	}

	@Override
	public CommandType getCmdId() {
		return CommandType.Cmd_End;
	}

	@Override
	public String getRequestName() {
		return PostQuestionReq.class.getSimpleName();
	}

	@Override
	public ByteBuffer encodeBody(Object... params) {
		PostQuestionReq request = new PostQuestionReq();
		// Only params[0] is read; extra params are ignored, and a null question is passed to
		// setQuestion unchanged.
		request.setQuestion((String) params[0]);
		return ThriftCodec.encode(request);
	}

	@Override
	public Class<? extends TBase> getResponseClass() {
		return PostQuestionRsp.class;
	}
	
	@Override
	public boolean isValidBody(TBase rsp) {
		return rsp != null;
	}

}
