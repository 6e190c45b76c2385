/*
 * Deletes a notice by id under the Del_Notice command code, sending the id in a DelNoticeReq
 * encoded by ThriftCodec and expecting DelNoticeRsp back. The callback and arguments reach
 * BaseRequest through the constructor.
 */
package com.qualatec.cloudcampus.net.request;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.net.callback.BaseRequest;
import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.thrift.common.CommandType;
import com.qualatec.thrift.cloudcampus.DelNoticeReq;
import com.qualatec.thrift.cloudcampus.DelNoticeRsp;

import java.nio.ByteBuffer;

import org.apache.thrift.TBase;

public class DelNoticeCommand extends BaseRequest {

    public DelNoticeCommand(RequestManager.ResultCallback callback, Object... args) {
        super(callback, args);
        // Reference to Nuwa's Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public CommandType getCmdId() {
        return CommandType.Del_Notice;
    }

    @Override
    public String getRequestName() {
        return DelNoticeReq.class.getSimpleName();
    }

    @Override
    public ByteBuffer encodeBody(Object... args) {
        DelNoticeReq req = new DelNoticeReq();
        // Only args[0] is read. It must be a Long, because casting an Object to long unboxes
        // through Long, and a null fails with NullPointerException.
        req.setNoticeId((long) args[0]);
        return ThriftCodec.encode(req);
    }

    @Override
    public Class<? extends TBase> getResponseClass() {
        return DelNoticeRsp.class;
    }

    @Override
    public boolean isValidBody(TBase base) {
        // No validation is done, so any reply passes.
        return true;
    }
}
