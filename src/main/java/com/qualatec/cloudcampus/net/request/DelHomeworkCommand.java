/*
 * Deletes a homework item by id. encodeBody places the id in a DelHomeworkReq and serializes it
 * with ThriftCodec, and DelHomeworkRsp is named as the reply type. The constructor forwards the
 * callback and arguments to BaseRequest.
 */
package com.qualatec.cloudcampus.net.request;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.net.callback.BaseRequest;
import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.thrift.common.CommandType;
import com.qualatec.thrift.cloudcampus.DelHomeworkReq;
import com.qualatec.thrift.cloudcampus.DelHomeworkRsp;

import java.nio.ByteBuffer;

import org.apache.thrift.TBase;

public class DelHomeworkCommand extends BaseRequest {

    public DelHomeworkCommand(RequestManager.ResultCallback callback, Object... args) {
        super(callback, args);
        // Reference to Nuwa's Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public CommandType getCmdId() {
        return CommandType.Del_Homework;
    }

    @Override
    public String getRequestName() {
        return DelHomeworkReq.class.getSimpleName();
    }

    @Override
    public ByteBuffer encodeBody(Object... args) {
        DelHomeworkReq req = new DelHomeworkReq();
        // The first argument must be a Long because the cast unboxes through Long. An Integer id
        // such as 42 throws ClassCastException, and null throws NullPointerException.
        req.setHomeworkId((long)args[0]);
        return ThriftCodec.encode(req);
    }

    @Override
    public Class<? extends TBase> getResponseClass() {
        return DelHomeworkRsp.class;
    }

    @Override
    public boolean isValidBody(TBase base) {
        // Every reply is accepted, null included.
        return true;
    }
}
