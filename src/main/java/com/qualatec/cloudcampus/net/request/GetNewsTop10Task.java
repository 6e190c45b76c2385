/*
 * Requests the top news list. encodeBody ignores params and sends an empty GetNewsTop10Req, the
 * reply is decoded as GetNewsTop10Rsp, and any non-null body passes isValidBody. Its callback
 * constructor takes a TBase-typed ResultCallback, like the homeworkcheck and learning analysis
 * tasks.
 */
package com.qualatec.cloudcampus.net.request;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.net.callback.BaseRequest;
import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.thrift.cloudcampus.GetNewsTop10Req;
import com.qualatec.thrift.cloudcampus.GetNewsTop10Rsp;
import com.qualatec.thrift.common.CommandType;

import java.nio.ByteBuffer;

import org.apache.thrift.TBase;

public class GetNewsTop10Task extends BaseRequest {

    public GetNewsTop10Task(RequestManager.ResultCallback<TBase> callback, Object... args) {
        super(callback, args);
        Class<Hack> hackClass = Hack.class;
    }

    public GetNewsTop10Task(Object... args) {
        super(args);
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public CommandType getCmdId() {
        return CommandType.Cmd_End;
    }


    @Override
    public String getRequestName() {
        return GetNewsTop10Req.class.getSimpleName();
    }

    @Override
    public ByteBuffer encodeBody(Object... params) {
        return ThriftCodec.encode(new GetNewsTop10Req());
    }

    @Override
    public Class<? extends TBase> getResponseClass() {
        return GetNewsTop10Rsp.class;
    }

    @Override
    public boolean isValidBody(TBase body) {
        // The contents of the reply, including how many entries it holds, are not checked here.
        return (body != null);
    }
}
