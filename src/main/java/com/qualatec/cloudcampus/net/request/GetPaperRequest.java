/*
 * Requests one paper by its mark id: encodeBody serialises a GetPaperReq holding that id, and the
 * GetPaperRsp is accepted once it contains a paper.
 */
package com.qualatec.cloudcampus.net.request;

import com.qualatec.cloudcampus.net.callback.BaseRequest;
import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.thrift.common.CommandType;
import com.qualatec.thrift.homeworkcheck.GetPaperReq;
import com.qualatec.thrift.homeworkcheck.GetPaperRsp;

import java.nio.ByteBuffer;

import org.apache.thrift.TBase;

public class GetPaperRequest extends BaseRequest {

    public GetPaperRequest(Object... params) {
        super(params);
    }

    @Override
    public CommandType getCmdId() {
        return CommandType.Cmd_End;
    }

    @Override
    public String getRequestName() {
        return GetPaperReq.class.getSimpleName();
    }

    @Override
    public ByteBuffer encodeBody(Object... params) {
        GetPaperReq req = new GetPaperReq();
        req.setMarkId((Integer) params[0]);
        return ThriftCodec.encode(req);
    }

    @Override
    public Class<? extends TBase> getResponseClass() {
        return GetPaperRsp.class;
    }

    @Override
    public boolean isValidBody(TBase body) {
        // The body is read with no null check, so this expects a non-null GetPaperRsp; a null body
        // throws NullPointerException.
        GetPaperRsp response = (GetPaperRsp) body;
        return response.getPaper() != null;
    }
}
