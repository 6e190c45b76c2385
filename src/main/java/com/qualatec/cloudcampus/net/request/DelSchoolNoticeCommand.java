/*
 * Deletes a school notice by id through a DelSchoolNoticeReq serialized with ThriftCodec, naming
 * DelSchoolNoticeRsp as the reply type. The constructor passes the callback and arguments to
 * BaseRequest.
 */
package com.qualatec.cloudcampus.net.request;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.net.callback.BaseRequest;
import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.thrift.common.CommandType;
import com.qualatec.thrift.cloudcampus.DelSchoolNoticeReq;
import com.qualatec.thrift.cloudcampus.DelSchoolNoticeRsp;

import java.nio.ByteBuffer;

import org.apache.thrift.TBase;

public class DelSchoolNoticeCommand extends BaseRequest {

    public DelSchoolNoticeCommand(RequestManager.ResultCallback callback, Object... args) {
        super(callback, args);
        // Reference to Nuwa's Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public CommandType getCmdId() {
        return null;
    }

    @Override
    public String getRequestName() {
        return DelSchoolNoticeReq.class.getSimpleName();
    }

    @Override
    public ByteBuffer encodeBody(Object... args) {
        DelSchoolNoticeReq req = new DelSchoolNoticeReq();
        // The id is args[0] and must be a Long, since the primitive cast unboxes through Long. An
        // Integer throws ClassCastException, and null throws NullPointerException.
        req.setNoticeId((long) args[0]);
        return ThriftCodec.encode(req);
    }

    @Override
    public Class<? extends TBase> getResponseClass() {
        return DelSchoolNoticeRsp.class;
    }

    @Override
    public boolean isValidBody(TBase base) {
        // All replies are accepted without inspection.
        return true;
    }
}
