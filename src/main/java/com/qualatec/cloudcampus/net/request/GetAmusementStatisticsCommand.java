/*
 * Fetches amusement statistics, with paging given by a CommonPageContext. The caller's context is
 * wrapped in a GetAmusementStatisticsReq and serialized by ThriftCodec, and
 * GetAmusementStatisticsRsp is the reply type. The constructor forwards the callback and arguments
 * to BaseRequest.
 */
package com.qualatec.cloudcampus.net.request;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.net.callback.BaseRequest;
import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.thrift.common.CommandType;
import com.qualatec.thrift.cloudcampus.GetAmusementStatisticsReq;
import com.qualatec.thrift.cloudcampus.GetAmusementStatisticsRsp;
import com.qualatec.thrift.common.CommonPageContext;

import java.nio.ByteBuffer;

import org.apache.thrift.TBase;

public class GetAmusementStatisticsCommand extends BaseRequest {

	public GetAmusementStatisticsCommand(RequestManager.ResultCallback callback, Object... args) {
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
		return GetAmusementStatisticsReq.class.getSimpleName();
	}

	@Override
	public ByteBuffer encodeBody(Object... args) {
		GetAmusementStatisticsReq req = new GetAmusementStatisticsReq();
		// The page context is the first argument. A null passes the cast, and any other type
		// throws ClassCastException.
		req.setContext((CommonPageContext)args[0]);
		return ThriftCodec.encode(req);
	}

	@Override
	public Class<? extends TBase> getResponseClass() {
		return GetAmusementStatisticsRsp.class;
	}

	
	@Override
	public boolean isValidBody(TBase base) {
		// Casting null succeeds, so a null reply returns false. A non-null reply of some other
		// TBase type throws ClassCastException instead of returning false.
		return (GetAmusementStatisticsRsp)base != null;
	}

}
