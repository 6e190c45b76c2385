/*
 * Encodes the refusal of an answer, made of a homework id and a reason, as a RefuseAnswerReq. It
 * names RefuseAnswerRsp as the reply type and accepts every reply.
 */
package com.qualatec.cloudcampus.net.request;

import com.qualatec.cloudcampus.net.callback.BaseRequest;
import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.thrift.common.CommandType;
import com.qualatec.thrift.homeworkcheck.RefuseAnswerReq;
import com.qualatec.thrift.homeworkcheck.RefuseAnswerRsp;

import java.nio.ByteBuffer;

import org.apache.thrift.TBase;

public class RefuseAnswerRequest extends BaseRequest {

	/**
	 * Only a params-only constructor exists, so no ResultCallback is passed in.
	 */
	public RefuseAnswerRequest(Object... params) {
		super(params);
	}

	@Override
	public CommandType getCmdId() {
		return CommandType.Cmd_End;
	}

	@Override
	public String getRequestName() {
		return RefuseAnswerReq.class.getSimpleName();
	}

	@Override
	public ByteBuffer encodeBody(Object... params) {
		RefuseAnswerReq request = new RefuseAnswerReq();
		// The (int) cast needs an Integer; a Long id such as 7L throws ClassCastException.
		request.setHomeworkId((int)params[0]);
		request.setReason((String) params[1]);
		return ThriftCodec.encode(request);
	}

	@Override
	public Class<? extends TBase> getResponseClass() {
		return RefuseAnswerRsp.class;
	}

    @Override
    public boolean isValidBody(TBase rsp) {
        return true;
    }
}
