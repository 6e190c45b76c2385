/*
 * Encodes a notice post from text, photo URLs, class ids and a check flag as a PostNoticeFeedReq
 * under the Post_Notice_Feed command. Every reply, including null, passes the body check.
 */
package com.qualatec.cloudcampus.net.request;

import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.net.callback.BaseRequest;
import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.thrift.cloudcampus.PostNoticeFeedReq;
import com.qualatec.thrift.cloudcampus.PostNoticeFeedRsp;
import com.qualatec.thrift.common.CommandType;

import java.nio.ByteBuffer;
import java.util.List;

import org.apache.thrift.TBase;

public class PostNoticeFeedRequest extends BaseRequest {

	public PostNoticeFeedRequest(RequestManager.ResultCallback callback, Object... params) {
		super(callback, params);
	}

	@Override
	public CommandType getCmdId() {
		return CommandType.Post_Notice_Feed;
	}

	@Override
	public String getRequestName() {
		return PostNoticeFeedReq.class.getSimpleName();
	}

	@Override
	public ByteBuffer encodeBody(Object... params) {
		PostNoticeFeedReq request = new PostNoticeFeedReq();
		request.setContent((String) params[0]);
		// Both list casts are unchecked, so a list holding the wrong element type is not rejected
		// here.
		request.setPhotoURLs((List<String>) params[1]);
		request.setClassIds((List<Long>) params[2]);
		request.setNeedCheck((Boolean) params[3]);
		return ThriftCodec.encode(request);
	}

	@Override
	public Class<? extends TBase> getResponseClass() {
		return PostNoticeFeedRsp.class;
	}

	@Override
	public boolean isValidBody(TBase rsp) {
		// No field of the reply is read, so this check never rejects one.
		return true;
	}

}
