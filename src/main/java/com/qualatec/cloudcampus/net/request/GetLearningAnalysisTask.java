/*
 * Fetches a single learning analysis by id. encodeBody reads the id from params[0], the reply is
 * decoded as GetLearningAnalysisRsp, and any non-null body passes isValidBody. It is the
 * single-item counterpart of GetLearningAnalysisPageTask.
 */
package com.qualatec.cloudcampus.net.request;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.net.callback.BaseRequest;
import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.thrift.common.CommandType;
import com.qualatec.thrift.homeworkcheck.GetLearningAnalysisReq;
import com.qualatec.thrift.homeworkcheck.GetLearningAnalysisRsp;

import java.nio.ByteBuffer;

import org.apache.thrift.TBase;

public class GetLearningAnalysisTask extends BaseRequest {

    public GetLearningAnalysisTask(RequestManager.ResultCallback<TBase> callback, Object... args) {
        super(callback, args);
        Class<Hack> hackClass = Hack.class;
    }

    public GetLearningAnalysisTask(Object... args) {
        super(args);
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public CommandType getCmdId() {
        return CommandType.Cmd_End;
    }


    @Override
    public String getRequestName() {
        return GetLearningAnalysisReq.class.getSimpleName();
    }

    @Override
    public ByteBuffer encodeBody(Object... params) {
        GetLearningAnalysisReq req = new GetLearningAnalysisReq();

        // params[0] must be a Long. The cast unboxes it, so an Integer such as 7 instead of 7L
        // throws ClassCastException, and null throws NullPointerException.
        req.setAnalysisId((long)params[0]);
        return ThriftCodec.encode(req);

    }

    @Override
    public Class<? extends TBase> getResponseClass() {
        return GetLearningAnalysisRsp.class;
    }

    @Override
    public boolean isValidBody(TBase body) {
        return (body != null );
    }
}
