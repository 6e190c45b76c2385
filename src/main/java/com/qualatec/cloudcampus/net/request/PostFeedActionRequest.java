/*
 * Encodes a feed action, which is an operation type plus the id it applies to, as a
 * PostFeedActionReq under the Post_FeedAction command. Any non-null PostFeedActionRsp is accepted
 * as the reply.
 */
package com.qualatec.cloudcampus.net.request;

import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.net.callback.BaseRequest;
import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.thrift.cloudcampus.FeedOperation;
import com.qualatec.thrift.cloudcampus.PostFeedActionReq;
import com.qualatec.thrift.cloudcampus.PostFeedActionRsp;
import com.qualatec.thrift.common.CommandType;

import java.nio.ByteBuffer;

import org.apache.thrift.TBase;

public class PostFeedActionRequest extends BaseRequest {
	private static final String TAG = PostCommentRequest.class.getSimpleName();

	public PostFeedActionRequest(RequestManager.ResultCallback callback, Object... params) {
		super(callback, params);
	}

	public PostFeedActionRequest(Object... params) {
		super(params);
	}

	@Override
	public CommandType getCmdId() {
		return CommandType.Post_FeedAction;
	}

	@Override
	public String getRequestName() {
		return PostFeedActionReq.class.getSimpleName();
	}

	@Override
	public ByteBuffer encodeBody(Object... params) {
		PostFeedActionReq request = new PostFeedActionReq();
		// params[0] is the FeedOperation and params[1] is the id, which must be a Long; passing
		// them in the other order throws ClassCastException.
		request.setActionType((FeedOperation) params[0]);
		request.setActionId((long) params[1]);
		return ThriftCodec.encode(request);
	}

	@Override
	public Class<? extends TBase> getResponseClass() {
		return PostFeedActionRsp.class;
	}

	@Override
	public boolean isValidBody(TBase rsp) {
		// Only null fails the check; none of the reply's fields are inspected.
		return rsp != null;
	}
}
