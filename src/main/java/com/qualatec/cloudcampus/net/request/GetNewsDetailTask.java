/*
 * Fetches one news item's details. encodeBody puts the Long id from params[0] into a
 * GetNewsDetailReq, the reply is decoded as GetNewsDetailRsp, and any non-null body is valid. It
 * has only the varargs constructor.
 */
package com.qualatec.cloudcampus.net.request;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.net.callback.BaseRequest;
import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.thrift.cloudcampus.GetNewsDetailReq;
import com.qualatec.thrift.cloudcampus.GetNewsDetailRsp;
import com.qualatec.thrift.common.CommandType;

import java.nio.ByteBuffer;

import org.apache.thrift.TBase;

public class GetNewsDetailTask extends BaseRequest {

    public GetNewsDetailTask(Object... args) {
        super(args);
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public CommandType getCmdId() {
        return CommandType.Cmd_End;
    }


    @Override
    public String getRequestName() {
        return GetNewsDetailReq.class.getSimpleName();
    }

    @Override
    public ByteBuffer encodeBody(Object... params) {
        GetNewsDetailReq req = new GetNewsDetailReq();

        // The cast unboxes a Long, so null throws NullPointerException and an Integer throws
        // ClassCastException.
        req.setNewsId((long) params[0]);

        return ThriftCodec.encode(req);
    }

    @Override
    public Class<? extends TBase> getResponseClass() {
        return GetNewsDetailRsp.class;
    }

    @Override
    public boolean isValidBody(TBase body) {
        return (body != null);
    }
}
