/*
 * Describes the homework-detail call to BaseRequest: a body that holds only the homework id,
 * GetHomeworkDetailRsp as the answer type, and a validity test that looks inside the answer.
 * Unlike most requests here, it has only the callback-free constructor. Its test is also stricter
 * than a plain null check, so an answer without papers is rejected.
 */
package com.qualatec.cloudcampus.net.request;

import com.qualatec.cloudcampus.net.callback.BaseRequest;
import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.thrift.common.CommandType;
import com.qualatec.thrift.homeworkcheck.GetHomeworkDetailReq;
import com.qualatec.thrift.homeworkcheck.GetHomeworkDetailRsp;

import java.nio.ByteBuffer;

import org.apache.thrift.TBase;

/**
 * Fetches one homework check record's papers, state and refuse reasons by homework id. A response
 * is valid only when it carries a paper list.
 */
public class GetHomeworkDetailRequest extends BaseRequest {

    public GetHomeworkDetailRequest(Object... params) {
        super(params);
    }

    @Override
    public CommandType getCmdId() {
        return CommandType.Cmd_End;
    }

    @Override
    public String getRequestName() {
        // The name is the request struct's simple class name, so it follows any rename of
        // GetHomeworkDetailReq.
        return GetHomeworkDetailReq.class.getSimpleName();
    }

    @Override
    public ByteBuffer encodeBody(Object... params) {
        GetHomeworkDetailReq req = new GetHomeworkDetailReq();
        // params[0] must be a Long. An Integer or any other type throws ClassCastException here.
        req.setHomeworkId((Long) params[0]);
        return ThriftCodec.encode(req);
    }

    @Override
    public Class<? extends TBase> getResponseClass() {
        return GetHomeworkDetailRsp.class;
    }

    @Override
    public boolean isValidBody(TBase body) {
        // The body is cast and read without a null check, so it must be non-null when it reaches
        // this method.
        GetHomeworkDetailRsp response = (GetHomeworkDetailRsp) body;
        // A present but empty paper list still passes; only an absent list fails.
        return response.getPaperList() != null;
    }
}
