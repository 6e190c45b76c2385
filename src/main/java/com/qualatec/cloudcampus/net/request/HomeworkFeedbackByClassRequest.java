/*
 * Describes the call for one homework's feedback by class to BaseRequest: a body of the class id
 * and the homework id, and GetHomeWorkFeedBackByClassRsp as the answer type. The id order here is
 * class first, then homework. That is the reverse of ReportActionRequest, which puts the homework
 * id first.
 */
package com.qualatec.cloudcampus.net.request;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.net.callback.BaseRequest;
import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.thrift.cloudcampus.GetHomeWorkFeedBackByClassReq;
import com.qualatec.thrift.cloudcampus.GetHomeWorkFeedBackByClassRsp;
import com.qualatec.thrift.common.CommandType;

import java.nio.ByteBuffer;

import org.apache.thrift.TBase;

/**
 * Fetches the feedback on one homework by class: params are the class id and the homework id
 * (Longs).
 */
public class HomeworkFeedbackByClassRequest extends BaseRequest {

    public HomeworkFeedbackByClassRequest(RequestManager.ResultCallback callback, Object... params) {
        super(callback, params);
        Class<Hack> hackClass = Hack.class;
    }

    public HomeworkFeedbackByClassRequest(Object... params) {
        super(params);
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public CommandType getCmdId() {
        return CommandType.Cmd_End;
    }

    @Override
    public String getRequestName() {
        return GetHomeWorkFeedBackByClassReq.class.getSimpleName();
    }

    @Override
    public ByteBuffer encodeBody(Object... params) {
        GetHomeWorkFeedBackByClassReq req = new GetHomeWorkFeedBackByClassReq();
        // Both ids must be boxed as Long. An int id such as 5 autoboxes to Integer and throws
        // ClassCastException.
        req.setClassId((Long) params[0]);
        req.setHomeWorkId((Long) params[1]);
        return ThriftCodec.encode(req);
    }

    @Override
    public Class<? extends TBase> getResponseClass() {
        return GetHomeWorkFeedBackByClassRsp.class;
    }

    @Override
    public boolean isValidBody(TBase body) {
        // Only a null body fails; the feedback inside is not checked.
        return body != null;
    }
}
