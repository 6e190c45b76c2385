/*
 * Describes the Get_Homework_CheckFeedback call to BaseRequest: a body of a homework id and a
 * class id, GetHomeworkCheckFeedbackRsp as the answer type, and a validity test that requires the
 * feedback list. The homework id comes first, then the class id. Both are Long, so swapping them
 * is caught neither at compile time nor at run time.
 */
package com.qualatec.cloudcampus.net.request;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.net.callback.BaseRequest;
import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.thrift.cloudcampus.GetHomeworkCheckFeedbackReq;
import com.qualatec.thrift.cloudcampus.GetHomeworkCheckFeedbackRsp;
import com.qualatec.thrift.common.CommandType;

import java.nio.ByteBuffer;

import org.apache.thrift.TBase;

/**
 * Fetches the feedback of one class on one homework: params are the homework id and the class id
 * (Longs). Valid only when the feedback list is there.
 */
public class ReportActionRequest extends BaseRequest {

    public ReportActionRequest(RequestManager.ResultCallback callback, Object... params) {
        super(callback, params);
        Class<Hack> hackClass = Hack.class;
    }

    public ReportActionRequest(Object... params) {
        super(params);
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public CommandType getCmdId() {
        return CommandType.Get_Homework_CheckFeedback;
    }

    @Override
    public String getRequestName() {
        return GetHomeworkCheckFeedbackReq.class.getSimpleName();
    }

    @Override
    public ByteBuffer encodeBody(Object... params) {
        GetHomeworkCheckFeedbackReq req = new GetHomeworkCheckFeedbackReq();
        // Each id must be boxed as Long. An Integer throws ClassCastException, and fewer than two
        // params throw ArrayIndexOutOfBoundsException.
        req.setHomeworkId((Long) params[0]);
        req.setClassId((Long) params[1]);
        return ThriftCodec.encode(req);
    }

    @Override
    public Class<? extends TBase> getResponseClass() {
        return GetHomeworkCheckFeedbackRsp.class;
    }

    @Override
    public boolean isValidBody(TBase body) {
        GetHomeworkCheckFeedbackRsp rsp = (GetHomeworkCheckFeedbackRsp) body;
        // Reads the public feedbackList field directly. A null body or a null list fails, while an
        // empty list passes.
        return rsp != null && rsp.feedbackList != null;
    }
}
