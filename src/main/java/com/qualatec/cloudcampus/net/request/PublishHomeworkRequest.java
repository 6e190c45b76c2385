/*
 * Encodes homework from text, photo URLs, class ids and a check flag as a PublishHomeworkReq under
 * the Publish_Homework command, logging the text first. The body check accepts every reply.
 */
package com.qualatec.cloudcampus.net.request;

import com.qualatec.appframework.log.AppLogger;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.net.callback.BaseRequest;
import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.thrift.cloudcampus.PublishHomeworkReq;
import com.qualatec.thrift.cloudcampus.PublishHomeworkRsp;
import com.qualatec.thrift.common.CommandType;

import java.nio.ByteBuffer;
import java.util.List;

import org.apache.thrift.TBase;

public class PublishHomeworkRequest extends BaseRequest {
	/**
	 * Tag for the debug log line in encodeBody.
	 */
	private static final String TAG = PublishHomeworkRequest.class.getSimpleName();

	public PublishHomeworkRequest(RequestManager.ResultCallback callback, Object... params) {
		super(callback, params);
	}

	@Override
	public CommandType getCmdId() {
		return CommandType.Publish_Homework;
	}

	@Override
	public String getRequestName() {
		return PublishHomeworkReq.class.getSimpleName();
	}

	@Override
	public ByteBuffer encodeBody(Object... params) {
		// Logs params[0] before any cast, so the content text appears in the debug log even when a
		// later cast throws.
		AppLogger.debug(TAG, "getRequestBody" + params[0]);
		PublishHomeworkReq request = new PublishHomeworkReq();
		request.setContent((String) params[0]);
		request.setPhotoURLs((List<String>) params[1]);
		// The list casts are unchecked, so elements that are not Long are not caught here.
		request.setClassIds((List<Long>) params[2]);
		request.setNeedCheck((Boolean) params[3]);
		return ThriftCodec.encode(request);
	}

	@Override
	public Class<? extends TBase> getResponseClass() {
		return PublishHomeworkRsp.class;
	}

    @Override
    public boolean isValidBody(TBase rsp) {
        return true;
    }

}
