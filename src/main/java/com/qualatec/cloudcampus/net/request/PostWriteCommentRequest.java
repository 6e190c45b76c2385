/*
 * Encodes a comment on a news item, made of a news id, the comment text and a shared flag, as a
 * PostWriteCommentReq. Any non-null PostWriteCommentRsp is accepted as the reply.
 */
package com.qualatec.cloudcampus.net.request;

import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.net.callback.BaseRequest;
import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.thrift.cloudcampus.PostWriteCommentReq;
import com.qualatec.thrift.cloudcampus.PostWriteCommentRsp;
import com.qualatec.thrift.common.CommandType;

import java.nio.ByteBuffer;

import org.apache.thrift.TBase;

public class PostWriteCommentRequest extends BaseRequest {

	/**
	 * This constructor takes an Object[] rather than varargs, so the caller must build the array.
	 */
	public PostWriteCommentRequest(RequestManager.ResultCallback<TBase> callback, Object[] params) {
		super(callback, params);
	}

	public PostWriteCommentRequest(Object... params) {
		super(params);
	}

	@Override
	public CommandType getCmdId() {
		return CommandType.Cmd_End;
	}

	@Override
	public String getRequestName() {
		return PostWriteCommentReq.class.getSimpleName();
	}

	@Override
	public ByteBuffer encodeBody(Object... params) {
		PostWriteCommentReq request = new PostWriteCommentReq();
		request.setNewsId((long) params[0]);
		request.setComment((String) params[1]);
		// The (boolean) cast unboxes a Boolean, so a null flag throws NullPointerException and a
		// String such as "true" throws ClassCastException. Slot 0 must likewise be a Long.
		request.setIsShared((boolean)params[2]);
		return ThriftCodec.encode(request);
	}

	@Override
	public Class<? extends TBase> getResponseClass() {
		return PostWriteCommentRsp.class;
	}
	
	@Override
	public boolean isValidBody(TBase rsp) {
		return rsp != null;
	}

}
