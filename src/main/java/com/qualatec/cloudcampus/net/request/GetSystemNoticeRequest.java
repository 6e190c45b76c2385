/*
 * Fetches system notices by sending an empty GetSystemNoticeReq; encodeBody ignores its params,
 * and a reply is valid whenever a body is present.
 */
package com.qualatec.cloudcampus.net.request;

import com.qualatec.cloudcampus.net.callback.BaseRequest;
import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.thrift.cloudcampus.GetSystemNoticeReq;
import com.qualatec.thrift.cloudcampus.GetSystemNoticeRsp;
import com.qualatec.thrift.common.CommandType;

import java.nio.ByteBuffer;

public class GetSystemNoticeRequest extends BaseRequest {

    public GetSystemNoticeRequest(Object... params) {
        super(params);
    }

    @Override
    public CommandType getCmdId() {
        return CommandType.Cmd_End;
    }

    @Override
    public String getRequestName() {
        return GetSystemNoticeReq.class.getSimpleName();
    }

    @Override
    public ByteBuffer encodeBody(Object... params) {
        return ThriftCodec.encode(new GetSystemNoticeReq());
    }

    @Override
    public Class<? extends org.apache.thrift.TBase> getResponseClass() {
        return GetSystemNoticeRsp.class;
    }

    @Override
    public boolean isValidBody(org.apache.thrift.TBase baseBody) {
        return baseBody != null;
    }
}
