/*
 * Requests one page of learning analyses. encodeBody places the PageData from params[0] in a
 * GetLearningAnalysisListReq, and the reply is decoded as GetLearningAnalysisListRsp. isValidBody
 * checks only that a body was decoded, not its contents. It mirrors GetHomeworkPageTask, differing
 * only in the request and response types.
 */
package com.qualatec.cloudcampus.net.request;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.net.callback.BaseRequest;
import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.thrift.common.CommandType;
import com.qualatec.thrift.homeworkcheck.GetLearningAnalysisListReq;
import com.qualatec.thrift.homeworkcheck.GetLearningAnalysisListRsp;
import com.qualatec.thrift.homeworkcheck.PageData;

import java.nio.ByteBuffer;

import org.apache.thrift.TBase;

public class GetLearningAnalysisPageTask extends BaseRequest {

    public GetLearningAnalysisPageTask(RequestManager.ResultCallback<TBase> callback, Object... args) {
        super(callback, args);
        Class<Hack> hackClass = Hack.class;
    }

    public GetLearningAnalysisPageTask(Object... args) {
        super(args);
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public CommandType getCmdId() {
        return CommandType.Cmd_End;
    }


    @Override
    public String getRequestName() {
        return GetLearningAnalysisListReq.class.getSimpleName();
    }

    @Override
    public ByteBuffer encodeBody(Object... params) {
        GetLearningAnalysisListReq req = new GetLearningAnalysisListReq();

        // Only params[0] is read and extra arguments are ignored; an empty params array throws
        // ArrayIndexOutOfBoundsException.
        req.setPage((PageData) params[0]);
        return ThriftCodec.encode(req);

    }

    @Override
    public Class<? extends TBase> getResponseClass() {
        return GetLearningAnalysisListRsp.class;
    }

    @Override
    public boolean isValidBody(TBase body) {
        // Fields inside the response are not checked, so callers receive whatever the decoded body
        // holds.
        return (body != null );
    }
}
