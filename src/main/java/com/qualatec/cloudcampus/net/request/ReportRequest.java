/*
 * Describes the Get_Feed call to BaseRequest: a body that holds one feed id and GetFeedRsp as the
 * answer type. The validity test demands the feed itself, so a reply that decodes but carries no
 * feed is treated like no reply.
 */
package com.qualatec.cloudcampus.net.request;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.net.callback.BaseRequest;
import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.thrift.cloudcampus.GetFeedReq;
import com.qualatec.thrift.cloudcampus.GetFeedRsp;
import com.qualatec.thrift.common.CommandType;

import java.nio.ByteBuffer;

import org.apache.thrift.TBase;

/**
 * Fetches one feed by its id (a Long). Valid only when the feed is there.
 */
public class ReportRequest extends BaseRequest {

    public ReportRequest(RequestManager.ResultCallback callback, Object... params) {
        super(callback, params);
        Class<Hack> hackClass = Hack.class;
    }

    public ReportRequest(Object... params) {
        super(params);
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public CommandType getCmdId() {
        return CommandType.Get_Feed;
    }

    @Override
    public String getRequestName() {
        return GetFeedReq.class.getSimpleName();
    }

    @Override
    public ByteBuffer encodeBody(Object... params) {
        GetFeedReq req = new GetFeedReq();
        // params[0] must be a Long. An int id autoboxes to Integer and throws ClassCastException.
        req.setFeedId((Long) params[0]);
        return ThriftCodec.encode(req);
    }

    @Override
    public Class<? extends TBase> getResponseClass() {
        return GetFeedRsp.class;
    }

    @Override
    public boolean isValidBody(TBase body) {
        GetFeedRsp rsp = (GetFeedRsp) body;
        // The cast passes null through, so the null check after it still applies; the feed field
        // is then read directly.
        return rsp != null && rsp.feed != null;
    }
}
