/*
 * Requests the feedback list for a notice within a class. encodeBody reads the notice id and class
 * id as Longs from params[0] and params[1]. The reply is decoded as GetNoticeCheckFeedbackRsp and
 * counts as valid only when StringUtils.isNotEmpty reports feedbackList as non-empty. Only the
 * callback constructor exists.
 */
package com.qualatec.cloudcampus.net.request;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.net.callback.BaseRequest;
import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.thrift.cloudcampus.GetNoticeCheckFeedbackReq;
import com.qualatec.thrift.cloudcampus.GetNoticeCheckFeedbackRsp;
import com.qualatec.thrift.common.CommandType;

import java.nio.ByteBuffer;

import org.apache.thrift.TBase;

public class GetNoticeCheckFeedbackTask extends BaseRequest {

    public GetNoticeCheckFeedbackTask(RequestManager.ResultCallback callback, Object... args) {
        super(callback, args);
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public CommandType getCmdId() {
        // Unlike the other tasks here, returns null rather than a CommandType constant.
        return null;
    }


    @Override
    public String getRequestName() {
        return GetNoticeCheckFeedbackReq.class.getSimpleName();
    }

    @Override
    public ByteBuffer encodeBody(Object... params) {
        GetNoticeCheckFeedbackReq req = new GetNoticeCheckFeedbackReq();
        req.setNoticeId((long)params[0]);
        req.setClassId((long)params[1]);
        return ThriftCodec.encode(req);
    }

    @Override
    public Class<? extends TBase> getResponseClass() {
        return GetNoticeCheckFeedbackRsp.class;
    }

    @Override
    public boolean isValidBody(TBase body) {
        // An empty feedback list fails the same way a missing body does, so this result alone
        // cannot tell the two apart.
        return body != null && StringUtils.isNotEmpty(((GetNoticeCheckFeedbackRsp) body).feedbackList);
    }
}
