/*
 * Requests the list of splash screen images by sending an empty GetSplashScreenListReq from the
 * splashscreen Thrift package, with GetSplashScreenListRsp as the reply type. The constructor
 * forwards the callback and arguments to BaseRequest.
 */
package com.qualatec.cloudcampus.net.request;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.net.callback.BaseRequest;
import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.thrift.common.CommandType;
import com.qualatec.thrift.splashscreen.GetSplashScreenListReq;
import com.qualatec.thrift.splashscreen.GetSplashScreenListRsp;

import java.nio.ByteBuffer;

import org.apache.thrift.TBase;

/**
 * 获取闪屏图片列表
 * 
 */
public class GetSplashScreenListCommand extends BaseRequest {

	public GetSplashScreenListCommand(RequestManager.ResultCallback callback, Object... args) {
		super(callback, args);
		// Reference to Nuwa's Hack class
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public CommandType getCmdId() {
		return CommandType.Cmd_End;
	}

	@Override
	public String getRequestName() {
		return GetSplashScreenListReq.class.getSimpleName();
	}
	
	@Override
	public ByteBuffer encodeBody(Object... args) {
		GetSplashScreenListReq req = new GetSplashScreenListReq();
		// Arguments are ignored, and the request has no fields set.
		return ThriftCodec.encode(req);
	}

	@Override
	public Class<? extends TBase> getResponseClass() {
		return GetSplashScreenListRsp.class;
	}

	@Override
	public boolean isValidBody(TBase base) {
		// Any non-null reply is accepted, and its content is not examined.
		return base != null;
	}

	
}
