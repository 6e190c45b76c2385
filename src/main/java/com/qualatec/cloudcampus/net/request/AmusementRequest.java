/*
 * Describes the Get_Amusement call: its command, the request built from params, the response class
 * to decode into and the check that the response holds an amusement.
 */
package com.qualatec.cloudcampus.net.request;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.net.callback.BaseRequest;
import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.thrift.cloudcampus.GetAmusementReq;
import com.qualatec.thrift.cloudcampus.GetAmusementRsp;
import com.qualatec.thrift.common.CommandType;

import java.nio.ByteBuffer;

import org.apache.thrift.TBase;

/**
 * Fetches one amusement: params are its id and, optionally, the id of its class. Valid only
 * when the amusement is there.
 */
public class AmusementRequest extends BaseRequest {

    public AmusementRequest(RequestManager.ResultCallback callback, Object... params) {
        super(callback, params);
        Class<Hack> hackClass = Hack.class;
    }

    public AmusementRequest(Object... params) {
        super(params);
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public CommandType getCmdId() {
        return CommandType.Get_Amusement;
    }

    @Override
    public String getRequestName() {
        return GetAmusementReq.class.getSimpleName();
    }

    @Override
    public ByteBuffer encodeBody(Object... params) {
        GetAmusementReq req = new GetAmusementReq();
        // params[0] must be a Long; a boxed Integer throws ClassCastException. Example: (42L) sets
        // only the amusement id, (42L, 7L) also the class id, and further params are ignored.
        req.setAmusementId((Long) params[0]);
        if (params.length > 1) {
            req.setClassId((Long) params[1]);
        }
        return ThriftCodec.encode(req);
    }

    @Override
    public Class<? extends TBase> getResponseClass() {
        return GetAmusementRsp.class;
    }

    @Override
    public boolean isValidBody(TBase body) {
        GetAmusementRsp rsp = (GetAmusementRsp) body;
        // A decoded response with no amusement counts as invalid, like a null one.
        return rsp != null && rsp.amusement != null;
    }
}
