/*
 * Describes the homework-count call to BaseRequest: a body that holds one String and
 * GetHomeworkCountListRsp as the answer type. The single param is written into the request
 * struct's reserve field, and nothing else is set.
 */
package com.qualatec.cloudcampus.net.request;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.net.callback.BaseRequest;
import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.thrift.cloudcampus.GetHomeworkCountListReq;
import com.qualatec.thrift.cloudcampus.GetHomeworkCountListRsp;
import com.qualatec.thrift.common.CommandType;

import java.nio.ByteBuffer;

import org.apache.thrift.TBase;

/**
 * Fetches the counts of published and checked homework; the param is the first date (a String,
 * or null for the default).
 */
public class HomeworkCountListRequest extends BaseRequest {

    public HomeworkCountListRequest(RequestManager.ResultCallback callback, Object... params) {
        super(callback, params);
        Class<Hack> hackClass = Hack.class;
    }

    public HomeworkCountListRequest(Object... params) {
        super(params);
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public CommandType getCmdId() {
        return CommandType.Cmd_End;
    }

    @Override
    public String getRequestName() {
        return GetHomeworkCountListReq.class.getSimpleName();
    }

    @Override
    public ByteBuffer encodeBody(Object... params) {
        GetHomeworkCountListReq req = new GetHomeworkCountListReq();
        // params[0] must be a String or null; a date object or a Long throws ClassCastException.
        // The string's format is not checked here and is encoded as given.
        req.setReserve((String) params[0]);
        return ThriftCodec.encode(req);
    }

    @Override
    public Class<? extends TBase> getResponseClass() {
        return GetHomeworkCountListRsp.class;
    }

    @Override
    public boolean isValidBody(TBase body) {
        // Any non-null decoded body passes.
        return body != null;
    }
}
