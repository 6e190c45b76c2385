/*
 * Encodes a new feed post from content, a photo list, a fake id and an activity id as a
 * PostFeedReq under the Post_Feed command. Any non-null PostFeedRsp is accepted as the reply.
 */
package com.qualatec.cloudcampus.net.request;

import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.net.callback.BaseRequest;
import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.thrift.cloudcampus.LinkText;
import com.qualatec.thrift.cloudcampus.PostFeedReq;
import com.qualatec.thrift.cloudcampus.PostFeedRsp;
import com.qualatec.thrift.common.CommandType;

import java.nio.ByteBuffer;
import java.util.List;

import org.apache.thrift.TBase;

public class PostFeedRequest extends BaseRequest {

	private static final String TAG = PostFeedRequest.class.getSimpleName();

	public PostFeedRequest(RequestManager.ResultCallback callback, Object... params) {
		super(callback, params);
	}

	public PostFeedRequest(Object... params) {
		super(params);
	}

	@Override
	public CommandType getCmdId() {
		return CommandType.Post_Feed;
	}

	@Override
	public String getRequestName() {
		return PostFeedReq.class.getSimpleName();
	}

	@Override
	public ByteBuffer encodeBody(Object... params) {
		PostFeedReq request = new PostFeedReq();
		request.setContent((LinkText) params[0]);
		// The list cast is unchecked, so a list holding non-String elements is not caught by this
		// cast.
		request.setPhotoList((List<String>) params[1]);
		// String.valueOf turns the fake id into text, so any object is accepted: 42L becomes "42",
		// and null becomes the text "null".
		request.setFakeId(String.valueOf(params[2]));
		request.setActId((long) params[3]);
		return ThriftCodec.encode(request);
	}

	@Override
	public Class<? extends TBase> getResponseClass() {
		return PostFeedRsp.class;
	}

	@Override
	public boolean isValidBody(TBase rsp) {
		return rsp != null;
	}
}
