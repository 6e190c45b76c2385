/*
 * Confirms a school notice by sending its id in a ConfirmSchoolNoticeReq encoded through
 * ThriftCodec, with ConfirmSchoolNoticeRsp as the reply type. The constructor hands the callback
 * and arguments to BaseRequest.
 */
package com.qualatec.cloudcampus.net.request;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.net.callback.BaseRequest;
import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.thrift.common.CommandType;
import com.qualatec.thrift.cloudcampus.ConfirmSchoolNoticeReq;
import com.qualatec.thrift.cloudcampus.ConfirmSchoolNoticeRsp;

import java.nio.ByteBuffer;

import org.apache.thrift.TBase;

public class ConfirmSchoolNoticeCommand extends BaseRequest {

    public ConfirmSchoolNoticeCommand(RequestManager.ResultCallback callback, Object... args) {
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
        return ConfirmSchoolNoticeReq.class.getSimpleName();
    }

    @Override
    public ByteBuffer encodeBody(Object... args) {
        ConfirmSchoolNoticeReq req = new ConfirmSchoolNoticeReq();
        // The cast requires the first argument to be a Long, so an Integer id such as 7 throws
        // ClassCastException, and an empty array throws ArrayIndexOutOfBoundsException.
        req.setNoticeId((Long) args[0]);
        return ThriftCodec.encode(req);
    }

    @Override

    public Class<? extends TBase> getResponseClass() {
        return ConfirmSchoolNoticeRsp.class;
    }

    @Override
    public boolean isValidBody(TBase base) {
        // No reply check is made, so every reply passes, including null.
        return true;
    }
}
