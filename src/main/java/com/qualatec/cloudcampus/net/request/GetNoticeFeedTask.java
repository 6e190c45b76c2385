/*
 * Requests the notice feed under Get_Notice_Feed. encodeBody sends a page context from params[0]
 * and an unchecked-only flag from params[1], the reply is decoded as GetNoticeFeedRsp, and any
 * non-null body is valid. Only the callback constructor is defined. GetHomeworkListTask sends the
 * same flag, but this task sends no class id.
 */
package com.qualatec.cloudcampus.net.request;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.net.callback.BaseRequest;
import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.thrift.cloudcampus.GetNoticeFeedReq;
import com.qualatec.thrift.cloudcampus.GetNoticeFeedRsp;
import com.qualatec.thrift.common.CommandType;
import com.qualatec.thrift.common.CommonPageContext;

import java.nio.ByteBuffer;

import org.apache.thrift.TBase;

public class GetNoticeFeedTask extends BaseRequest {

    public GetNoticeFeedTask(RequestManager.ResultCallback callback, Object... args) {
        super(callback, args);
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public CommandType getCmdId() {
        return CommandType.Get_Notice_Feed;
    }


    @Override
    public String getRequestName() {
        return GetNoticeFeedReq.class.getSimpleName();
    }

    @Override
    public ByteBuffer encodeBody(Object... params) {
        GetNoticeFeedReq req = new GetNoticeFeedReq();
        req.setContext((CommonPageContext) params[0]);
        // The flag must be a Boolean, so null throws NullPointerException on unboxing, and a
        // missing second entry throws ArrayIndexOutOfBoundsException.
        req.setIsMyUnchecked((boolean)params[1]);
        return ThriftCodec.encode(req);
    }

    @Override
    public Class<? extends TBase> getResponseClass() {
        return GetNoticeFeedRsp.class;
    }

    @Override
    public boolean isValidBody(TBase body) {
        // The cast runs before the null check. Null casts without error, while a body of another
        // type throws ClassCastException.
        GetNoticeFeedRsp rsp = (GetNoticeFeedRsp) body;

        return (rsp != null );
    }
}
