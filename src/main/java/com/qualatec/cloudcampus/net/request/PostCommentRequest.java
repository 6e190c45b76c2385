/*
 * Builds a comment on a feed from a feed id, LinkText content and an optional replied-to UserInfo.
 * It encodes the comment with ThriftCodec under the Post_Comment command and accepts any non-null
 * PostCommentRsp.
 */
package com.qualatec.cloudcampus.net.request;

import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.net.callback.BaseRequest;
import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.thrift.cloudcampus.LinkText;
import com.qualatec.thrift.cloudcampus.PostCommentReq;
import com.qualatec.thrift.cloudcampus.PostCommentRsp;
import com.qualatec.thrift.cloudcampus.UserInfo;
import com.qualatec.thrift.common.CommandType;

import java.nio.ByteBuffer;

import org.apache.thrift.TBase;

public class PostCommentRequest extends BaseRequest {
	private static final String TAG = PostCommentRequest.class.getSimpleName();

	public PostCommentRequest(RequestManager.ResultCallback callback, Object... params) {
		super(callback, params);
	}

	public PostCommentRequest(Object... params) {
		super(params);
	}

	@Override
	public CommandType getCmdId() {
		return CommandType.Post_Comment;
	}

	@Override
	public String getRequestName() {
		return PostCommentReq.class.getSimpleName();
	}

	@Override
	public ByteBuffer encodeBody(Object... params) {
		PostCommentReq request = new PostCommentReq();
		// params[0] must be a Long; an Integer id throws ClassCastException on the unboxing cast.
		request.setFeedId((long) params[0]);
		request.setContent((LinkText) params[1]);
		// The reply target is set only when one is given, so a plain comment passes null in slot
		// 2. That slot must still exist, or indexing it throws ArrayIndexOutOfBoundsException.
		if(null != params[2]){
			request.setReply((UserInfo) params[2]);
		}
		return ThriftCodec.encode(request);
	}

	@Override
	public Class<? extends TBase> getResponseClass() {
		return PostCommentRsp.class;
	}

	@Override
	public boolean isValidBody(TBase rsp) {
		return rsp != null;
	}
}
