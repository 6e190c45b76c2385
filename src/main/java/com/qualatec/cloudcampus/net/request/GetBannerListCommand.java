/*
 * Requests the banner list with an empty GetBannerListReq and expects a GetBannerListRsp. One
 * constructor takes a callback and an argument array, and the other takes only arguments and calls
 * the parent constructor without a callback. A reply is valid when it is non-null.
 */
package com.qualatec.cloudcampus.net.request;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.net.callback.BaseRequest;
import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.thrift.common.CommandType;
import com.qualatec.thrift.cloudcampus.GetBannerListReq;
import com.qualatec.thrift.cloudcampus.GetBannerListRsp;

import java.nio.ByteBuffer;

import org.apache.thrift.TBase;

/**
 * 获取Banner列表
 */

public class GetBannerListCommand extends BaseRequest {

    public GetBannerListCommand(RequestManager.ResultCallback<TBase> callback, Object[] args) {
        super(callback, args);
        // Reference to Nuwa's Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public GetBannerListCommand(Object... args) {
        super(args);
        // Reference to Nuwa's Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public CommandType getCmdId() {
        return CommandType.Cmd_End;
    }

    @Override
    public String getRequestName() {
        return GetBannerListReq.class.getSimpleName();
    }

    @Override
    public ByteBuffer encodeBody(Object... args) {
        GetBannerListReq req = new GetBannerListReq();
        // No arguments are copied into the request, so whatever was passed is ignored here.
        return ThriftCodec.encode(req);
    }

    @Override
    public boolean isValidBody(TBase base) {
        return base != null;
    }

    @Override
    public Class<? extends TBase> getResponseClass() {
        return GetBannerListRsp.class;
    }
}
