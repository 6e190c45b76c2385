/*
 * Requests a text message to a new phone number, carrying only the number in a
 * SendShortMsgToNewNumberReq serialized with ThriftCodec. The constructor hands the callback and
 * arguments to BaseRequest, and getResponseClass names SendShortMsgToNewNumberRsp as the reply
 * type.
 */
package com.qualatec.cloudcampus.net.request;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.net.callback.BaseRequest;
import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.thrift.common.CommandType;
import com.qualatec.thrift.cloudcampus.SendShortMsgToNewNumberReq;
import com.qualatec.thrift.cloudcampus.SendShortMsgToNewNumberRsp;

import java.nio.ByteBuffer;

import org.apache.thrift.TBase;

/**
 * Description:发送短信到新的手机号码
 */

public class SendShortMsgToNewNumberCommand extends BaseRequest {
    public SendShortMsgToNewNumberCommand(RequestManager.ResultCallback callback, Object... args) {
        super(callback, args);
        // Reference to Nuwa's Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public CommandType getCmdId() {
        return CommandType.Cmd_End;
    }

    @Override
    public String getRequestName() {
        return SendShortMsgToNewNumberReq.class.getSimpleName();
    }

    @Override
    public ByteBuffer encodeBody(Object... args) {
        SendShortMsgToNewNumberReq req = new SendShortMsgToNewNumberReq();
        // The phone number is the first argument, and extra arguments are ignored. A null number
        // passes the cast, and a non-String throws ClassCastException.
        req.setPhoneNumber((String) args[0]);
        return ThriftCodec.encode(req);
    }

    @Override
    public boolean isValidBody(TBase base) {
        // A reply is accepted whenever it is non-null.
        return base != null;
    }

    @Override
    public Class<? extends TBase> getResponseClass() {
        return SendShortMsgToNewNumberRsp.class;
    }

}
