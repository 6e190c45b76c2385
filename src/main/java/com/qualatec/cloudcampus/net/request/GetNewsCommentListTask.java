/*
 * Requests one page of comments on a news item. encodeBody reads a page context, a news id and an
 * action type from params[0] to params[2]. The reply is decoded as GetNewsCommentListRsp, and any
 * non-null body is valid. Only the varargs constructor exists, so no callback is attached here.
 */
package com.qualatec.cloudcampus.net.request;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.net.callback.BaseRequest;
import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.thrift.cloudcampus.GetNewsCommentListReq;
import com.qualatec.thrift.cloudcampus.GetNewsCommentListRsp;
import com.qualatec.thrift.common.CommandType;
import com.qualatec.thrift.common.CommonPageContext;

import java.nio.ByteBuffer;

import org.apache.thrift.TBase;

public class GetNewsCommentListTask extends BaseRequest {

    public GetNewsCommentListTask(Object... args) {
        super(args);
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public CommandType getCmdId() {
        return CommandType.Cmd_End;
    }


    @Override
    public String getRequestName() {
        return GetNewsCommentListReq.class.getSimpleName();
    }

    @Override
    public ByteBuffer encodeBody(Object... params) {
        GetNewsCommentListReq req = new GetNewsCommentListReq();

        req.setContext((CommonPageContext) params[0]);
        req.setNewsId((long) params[1]);
        // The action type must be boxed as a Short, so an Integer such as 1 instead of (short) 1
        // throws ClassCastException. The news id above must likewise be a Long.
        req.setActType((short) params[2]);

        return ThriftCodec.encode(req);
    }

    @Override
    public Class<? extends TBase> getResponseClass() {
        return GetNewsCommentListRsp.class;
    }

    @Override
    public boolean isValidBody(TBase body) {
        return (body != null);
    }
}
