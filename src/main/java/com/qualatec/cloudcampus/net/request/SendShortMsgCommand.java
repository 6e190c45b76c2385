/*
 * Asks the server to send a text message to a phone number, with an integer message type, through
 * a SendShortMsgReq encoded by ThriftCodec. The constructor passes the callback and arguments to
 * BaseRequest, and a non-null SendShortMsgRsp counts as a valid reply.
 */
package com.qualatec.cloudcampus.net.request;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.net.callback.BaseRequest;
import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.thrift.common.CommandType;
import com.qualatec.thrift.cloudcampus.SendShortMsgReq;
import com.qualatec.thrift.cloudcampus.SendShortMsgRsp;

import java.nio.ByteBuffer;

import org.apache.thrift.TBase;

public class SendShortMsgCommand extends BaseRequest {

    public SendShortMsgCommand(RequestManager.ResultCallback callback, Object... args) {
        super(callback, args);
        // Reference to Nuwa's Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public CommandType getCmdId() {
        return CommandType.Send_ShortMsg;
    }

    @Override
    public String getRequestName() {
        return SendShortMsgReq.class.getSimpleName();
    }

    @Override
    public ByteBuffer encodeBody(Object... args) {
        SendShortMsgReq req = new SendShortMsgReq();
        req.setPhoneNumber((String) args[0]);
        // Casting to int unboxes through Integer, so args[1] must be an Integer. A Long such as 1L
        // throws ClassCastException, and null throws NullPointerException.
        req.setType((int) args[1]);
        return ThriftCodec.encode(req);
    }

    @Override
    public Class<? extends TBase> getResponseClass() {
        return SendShortMsgRsp.class;
    }

    @Override
    public boolean isValidBody(TBase base) {
        return base != null;
    }
}
