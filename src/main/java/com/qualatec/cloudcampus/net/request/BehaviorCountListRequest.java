/*
 * Describes the behaviour count list call: it sends an empty GetBehaviorCountListReq, decodes into
 * GetBehaviorCountListRsp and accepts the answer only when its list is present.
 */
package com.qualatec.cloudcampus.net.request;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.net.callback.BaseRequest;
import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.thrift.cloudcampus.GetBehaviorCountListReq;
import com.qualatec.thrift.cloudcampus.GetBehaviorCountListRsp;
import com.qualatec.thrift.common.CommandType;

import java.nio.ByteBuffer;

import org.apache.thrift.TBase;

/**
 * Fetches the behaviour counts by class; the request has no params. Valid only when the list is
 * there.
 */
public class BehaviorCountListRequest extends BaseRequest {

    public BehaviorCountListRequest(RequestManager.ResultCallback callback, Object... params) {
        super(callback, params);
        Class<Hack> hackClass = Hack.class;
    }

    public BehaviorCountListRequest(Object... params) {
        super(params);
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public CommandType getCmdId() {
        return CommandType.Cmd_End;
    }

    @Override
    public String getRequestName() {
        return GetBehaviorCountListReq.class.getSimpleName();
    }

    @Override
    public ByteBuffer encodeBody(Object... params) {
        // Any params are ignored; every request is the same empty struct.
        GetBehaviorCountListReq req = new GetBehaviorCountListReq();
        return ThriftCodec.encode(req);
    }

    @Override
    public Class<? extends TBase> getResponseClass() {
        // isValidBody casts to this class, so the two must stay in step.
        return GetBehaviorCountListRsp.class;
    }

    @Override
    public boolean isValidBody(TBase body) {
        GetBehaviorCountListRsp rsp = (GetBehaviorCountListRsp) body;
        // An empty list is still valid; only a null response or a null list fails.
        return rsp != null && rsp.getBehaviorCountList() != null;
    }
}
