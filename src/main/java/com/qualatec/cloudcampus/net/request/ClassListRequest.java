/*
 * Describes the class-list call to BaseRequest. The overrides supply the command type, a name
 * taken from the request struct's class, the encoded body, the struct type the answer is decoded
 * into, and a validity test. The body is an empty GetClassListReq, so encodeBody ignores any
 * params given to the constructors.
 */
package com.qualatec.cloudcampus.net.request;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.net.callback.BaseRequest;
import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.thrift.cloudcampus.GetClassListReq;
import com.qualatec.thrift.cloudcampus.GetClassListRsp;
import com.qualatec.thrift.common.CommandType;

import java.nio.ByteBuffer;

import org.apache.thrift.TBase;

/**
 * Fetches the classes of the logged-in user; the request has no params.
 */
public class ClassListRequest extends BaseRequest {

    public ClassListRequest(RequestManager.ResultCallback callback, Object... params) {
        super(callback, params);
        Class<Hack> hackClass = Hack.class;
    }

    public ClassListRequest(Object... params) {
        super(params);
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public CommandType getCmdId() {
        return CommandType.Get_ClassList;
    }

    @Override
    public String getRequestName() {
        // The name comes from the struct's simple class name ("GetClassListReq") rather than a
        // fixed string, so renaming the struct changes the name as well.
        return GetClassListReq.class.getSimpleName();
    }

    @Override
    public ByteBuffer encodeBody(Object... params) {
        GetClassListReq req = new GetClassListReq();
        return ThriftCodec.encode(req);
    }

    @Override
    public Class<? extends TBase> getResponseClass() {
        return GetClassListRsp.class;
    }

    @Override
    public boolean isValidBody(TBase body) {
        // Any decoded body counts as valid, and only a missing one is rejected.
        return body != null;
    }
}
