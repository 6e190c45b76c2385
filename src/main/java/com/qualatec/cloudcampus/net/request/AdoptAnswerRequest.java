/*
 * Builds the homework-check request that adopts an answer: encodeBody packs four positional params
 * into an AdoptAnswerReq and serialises it with ThriftCodec, and every response body, null
 * included, passes isValidBody.
 */
package com.qualatec.cloudcampus.net.request;

import com.qualatec.cloudcampus.net.callback.BaseRequest;
import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.thrift.common.CommandType;
import com.qualatec.thrift.homeworkcheck.AdoptAnswerReq;
import com.qualatec.thrift.homeworkcheck.AdoptAnswerRsp;

import java.nio.ByteBuffer;

import org.apache.thrift.TBase;

public class AdoptAnswerRequest extends BaseRequest{

    public AdoptAnswerRequest(Object... params) {
        super(params);
    }

    @Override
    public CommandType getCmdId() {
        return CommandType.Cmd_End;
    }

    @Override
    public String getRequestName() {
        return AdoptAnswerReq.class.getSimpleName();
    }

    @Override
    public ByteBuffer encodeBody(Object... params) {
        AdoptAnswerReq req = new AdoptAnswerReq();
        req.setHomeworkId((int)params[0]);
        req.setRank((int)params[1]);
        req.setComment((String)params[2]);
        req.setIWantYou((boolean)params[3]);
        return ThriftCodec.encode(req);
    }

    @Override
    public Class<? extends TBase> getResponseClass() {
        return AdoptAnswerRsp.class;
    }

    @Override
    public boolean isValidBody(TBase body) {
        return true;
    }
}
