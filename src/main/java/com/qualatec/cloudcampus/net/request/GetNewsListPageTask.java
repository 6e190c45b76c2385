/*
 * Requests one page of news for a category. encodeBody reads four positional params, the reply is
 * decoded as GetNewsListPageRsp, and any non-null body passes isValidBody. Callers may construct
 * it with or without a result callback.
 */
package com.qualatec.cloudcampus.net.request;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.net.callback.BaseRequest;
import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.thrift.cloudcampus.GetNewsListPageReq;
import com.qualatec.thrift.cloudcampus.GetNewsListPageRsp;
import com.qualatec.thrift.common.CommandType;
import com.qualatec.thrift.common.CommonPageContext;

import java.nio.ByteBuffer;

import org.apache.thrift.TBase;

public class GetNewsListPageTask extends BaseRequest {

    public GetNewsListPageTask(RequestManager.ResultCallback callback, Object... args) {
        super(callback, args);
        Class<Hack> hackClass = Hack.class;
    }

    public GetNewsListPageTask(Object... i) {
        super(i);
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public CommandType getCmdId() {
        return CommandType.Cmd_End;
    }


    @Override
    public String getRequestName() {
        return GetNewsListPageReq.class.getSimpleName();
    }

    @Override
    public ByteBuffer encodeBody(Object... params) {
        GetNewsListPageReq req = new GetNewsListPageReq();

        // The params order is context, action type as Short, page size as Integer, then category
        // id as Long. Each primitive cast unboxes that exact wrapper, so a page size of 20L or a
        // category id of 3 without the L throws ClassCastException, and null throws
        // NullPointerException.
        req.setContext((CommonPageContext) params[0]);
        req.setActionType((short) params[1]);
        req.setPageSize((int) params[2]);
        req.setCategoryId((long)params[3]);

        return ThriftCodec.encode(req);
    }

    @Override
    public Class<? extends TBase> getResponseClass() {
        return GetNewsListPageRsp.class;
    }

    @Override
    public boolean isValidBody(TBase body) {
        return (body != null);
    }
}
