/*
 * Sends a profile change for the user as a ChangeUserInfoReq and expects a ChangeUserInfoRsp back.
 * The constructor passes the callback and arguments to BaseRequest. encodeBody maps positional
 * arguments onto the request and serializes it with ThriftCodec, while getCmdId, getResponseClass
 * and isValidBody supply the command code, the reply type and the acceptance check.
 */
package com.qualatec.cloudcampus.net.request;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.net.callback.BaseRequest;
import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.thrift.common.CommandType;
import com.qualatec.thrift.cloudcampus.ChangeUserInfoReq;
import com.qualatec.thrift.cloudcampus.ChangeUserInfoRsp;
import com.qualatec.thrift.cloudcampus.UserModifyType;

import java.nio.ByteBuffer;

import org.apache.thrift.TBase;

public class ChangeUserInfoCommand extends BaseRequest {

    public ChangeUserInfoCommand(RequestManager.ResultCallback callback, Object... args) {
        super(callback, args);
        // Reference to Nuwa's Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public CommandType getCmdId() {
        return CommandType.ChangeUserInfo;
    }

    @Override
    public String getRequestName() {
        return ChangeUserInfoReq.class.getSimpleName();
    }

    @Override
    public ByteBuffer encodeBody(Object... args) {
        ChangeUserInfoReq req = new ChangeUserInfoReq();
        // Six arguments are read in this order: modify type, new value, old value, action id,
        // content, user name. A shorter array throws ArrayIndexOutOfBoundsException.
        req.setType((UserModifyType) args[0]);
        req.setNewValue((String) args[1]);
        req.setOldValue((String) args[2]);
        // Casting an Object to long unboxes through Long, so an Integer here throws
        // ClassCastException and a null throws NullPointerException.
        req.setActionId((long) args[3]);
        req.setContent((String) args[4]);
        req.setUserName((String) args[5]);
        return ThriftCodec.encode(req);
    }

    @Override
    public Class<? extends TBase> getResponseClass() {
        return ChangeUserInfoRsp.class;
    }

    @Override
    public boolean isValidBody(TBase base) {
        // Every reply passes this check, null included.
        return true;
    }
}
