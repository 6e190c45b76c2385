/*
 * Requests one teacher's details by id, encoding the id into a GetTeacherInfoReq; every response
 * body is treated as valid, null included.
 */
package com.qualatec.cloudcampus.net.request;

import com.qualatec.cloudcampus.net.callback.BaseRequest;
import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.thrift.common.CommandType;
import com.qualatec.thrift.homeworkcheck.GetTeacherInfoReq;
import com.qualatec.thrift.homeworkcheck.GetTeacherInfoRsp;

import java.nio.ByteBuffer;

import org.apache.thrift.TBase;

public class GetTeacherInfoRequest extends BaseRequest {

    public GetTeacherInfoRequest(Object... params) {
        super(params);
    }

    @Override
    public CommandType getCmdId() {
        return CommandType.Unknown;
    }

    @Override
    public String getRequestName() {
        return GetTeacherInfoReq.class.getSimpleName();
    }

    @Override
    public ByteBuffer encodeBody(Object... params) {
        GetTeacherInfoReq request = new GetTeacherInfoReq();
        request.setTeacherId((int)params[0]);
        return ThriftCodec.encode(request);
    }

    @Override
    public Class<? extends TBase> getResponseClass() {
        return GetTeacherInfoRsp.class;
    }

    @Override
    public boolean isValidBody(TBase body) {
        return true;
    }
}
