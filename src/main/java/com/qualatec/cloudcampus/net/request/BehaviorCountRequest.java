/*
 * Describes the home page behaviour count call: it sends an empty GetBehaviorCountReq and decodes
 * the answer into GetBehaviorCountRsp.
 */
package com.qualatec.cloudcampus.net.request;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.net.callback.BaseRequest;
import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.thrift.cloudcampus.GetBehaviorCountReq;
import com.qualatec.thrift.cloudcampus.GetBehaviorCountRsp;
import com.qualatec.thrift.common.CommandType;

import java.nio.ByteBuffer;

import org.apache.thrift.TBase;

/**
 * Fetches the behaviour counts of the home page; the request has no params.
 */
public class BehaviorCountRequest extends BaseRequest {

    public BehaviorCountRequest(RequestManager.ResultCallback callback, Object... params) {
        super(callback, params);
        Class<Hack> hackClass = Hack.class;
    }

    public BehaviorCountRequest(Object... params) {
        super(params);
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public CommandType getCmdId() {
        return CommandType.Cmd_End;
    }

    @Override
    public String getRequestName() {
        return GetBehaviorCountReq.class.getSimpleName();
    }

    @Override
    public ByteBuffer encodeBody(Object... params) {
        GetBehaviorCountReq req = new GetBehaviorCountReq();
        // Params are ignored; the request struct is sent with no fields set.
        return ThriftCodec.encode(req);
    }

    @Override
    public Class<? extends TBase> getResponseClass() {
        return GetBehaviorCountRsp.class;
    }

    @Override
    public boolean isValidBody(TBase body) {
        // Unlike the list request, no field is checked, so any non-null response is accepted.
        return body != null;
    }
}
