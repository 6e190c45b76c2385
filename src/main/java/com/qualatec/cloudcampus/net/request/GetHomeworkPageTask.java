/*
 * Requests one page of homework from the homeworkcheck service. encodeBody wraps the PageData in
 * params[0] in a request, and the reply is decoded as the homeworkcheck GetHomeworkListRsp. Any
 * non-null decoded body counts as valid. The constructors pass varargs, and optionally a
 * TBase-typed callback, on to BaseRequest.
 */
package com.qualatec.cloudcampus.net.request;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.net.callback.BaseRequest;
import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.thrift.common.CommandType;
import com.qualatec.thrift.homeworkcheck.GetHomeworkListReq;
import com.qualatec.thrift.homeworkcheck.GetHomeworkListRsp;
import com.qualatec.thrift.homeworkcheck.PageData;

import java.nio.ByteBuffer;

import org.apache.thrift.TBase;

/**
 * Uses the homeworkcheck GetHomeworkListReq, not the cloudcampus one used by GetHomeworkListTask.
 * Both share a simple name, so getRequestName returns the same string in both tasks.
 */
public class GetHomeworkPageTask extends BaseRequest {

    public GetHomeworkPageTask(RequestManager.ResultCallback<TBase> callback, Object... args) {
        super(callback, args);
        Class<Hack> hackClass = Hack.class;
    }

    public GetHomeworkPageTask(Object... args) {
        super(args);
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public CommandType getCmdId() {
        // Returns Cmd_End rather than a dedicated command id, as the other homeworkcheck tasks
        // here do.
        return CommandType.Cmd_End;
    }


    @Override
    public String getRequestName() {
        return GetHomeworkListReq.class.getSimpleName();
    }

    @Override
    public ByteBuffer encodeBody(Object... params) {
        GetHomeworkListReq req = new GetHomeworkListReq();
        // A null params[0] is passed through as a null page, while an entry of another type throws
        // ClassCastException.
        req.setPage((PageData) params[0]);
        return ThriftCodec.encode(req);

    }

    @Override
    public Class<? extends TBase> getResponseClass() {
        return GetHomeworkListRsp.class;
    }

    @Override
    public boolean isValidBody(TBase body) {
        return body != null;
    }
}
