/*
 * Describes the feed-list call to BaseRequest: command type Get_FeedList, a body built from four
 * positional params, and GetFeedListRsp as the answer type. encodeBody fixes the order as context,
 * amusement id, class id, page index. Swapping the two Long ids still compiles and runs, but each
 * value is sent in the other's field.
 */
package com.qualatec.cloudcampus.net.request;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.net.callback.BaseRequest;
import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.thrift.cloudcampus.GetFeedListReq;
import com.qualatec.thrift.cloudcampus.GetFeedListRsp;
import com.qualatec.thrift.common.CommonPageContext;
import com.qualatec.thrift.common.CommandType;

import java.nio.ByteBuffer;

import org.apache.thrift.TBase;

/**
 * Fetches a page of the class feed, or of one amusement's feeds: params are the page context
 * (null for the first page), the amusement id, the class id and the page index (a Short).
 */
public class FeedListRequest extends BaseRequest {

    public FeedListRequest(RequestManager.ResultCallback callback, Object... params) {
        super(callback, params);
        Class<Hack> hackClass = Hack.class;
    }

    public FeedListRequest(Object... params) {
        super(params);
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public CommandType getCmdId() {
        return CommandType.Get_FeedList;
    }

    @Override
    public String getRequestName() {
        return GetFeedListReq.class.getSimpleName();
    }

    @Override
    public ByteBuffer encodeBody(Object... params) {
        GetFeedListReq req = new GetFeedListReq();
        req.setContext((CommonPageContext) params[0]);
        // params[1] and params[2] must both be Long; an Integer id throws ClassCastException.
        req.setActId((Long) params[1]);
        req.setClassId((Long) params[2]);
        // The page index must be boxed as a Short. An int literal such as 1 autoboxes to Integer
        // and throws ClassCastException, so callers must write (short) 1.
        req.setPage((Short) params[3]);
        return ThriftCodec.encode(req);
    }

    @Override
    public Class<? extends TBase> getResponseClass() {
        return GetFeedListRsp.class;
    }

    @Override
    public boolean isValidBody(TBase body) {
        // Only a null body is rejected.
        return body != null;
    }
}
