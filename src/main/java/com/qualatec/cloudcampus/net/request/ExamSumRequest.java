/*
 * Describes the exam-summary call to BaseRequest: command type Get_ExamSumInfo, a body that holds
 * only the page context, and GetExamSumRsp as the type to decode. Paging state stays with the
 * caller, because each call encodes only the context it is given.
 */
package com.qualatec.cloudcampus.net.request;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.net.callback.BaseRequest;
import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.thrift.cloudcampus.GetExamSumReq;
import com.qualatec.thrift.cloudcampus.GetExamSumRsp;
import com.qualatec.thrift.common.CommonPageContext;
import com.qualatec.thrift.common.CommandType;

import java.nio.ByteBuffer;

import org.apache.thrift.TBase;

/**
 * Fetches a page of exam summaries; the param is the page context (null for the first page).
 */
public class ExamSumRequest extends BaseRequest {

    public ExamSumRequest(RequestManager.ResultCallback callback, Object... params) {
        super(callback, params);
        Class<Hack> hackClass = Hack.class;
    }

    public ExamSumRequest(Object... params) {
        super(params);
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public CommandType getCmdId() {
        return CommandType.Get_ExamSumInfo;
    }

    @Override
    public String getRequestName() {
        return GetExamSumReq.class.getSimpleName();
    }

    @Override
    public ByteBuffer encodeBody(Object... params) {
        GetExamSumReq req = new GetExamSumReq();
        // params[0] must be a CommonPageContext or null. Any other type throws ClassCastException,
        // and an empty params array throws ArrayIndexOutOfBoundsException.
        req.setContext((CommonPageContext) params[0]);
        return ThriftCodec.encode(req);
    }

    @Override
    public Class<? extends TBase> getResponseClass() {
        return GetExamSumRsp.class;
    }

    @Override
    public boolean isValidBody(TBase body) {
        // Accepts any non-null decoded body; the summaries inside are not checked.
        return body != null;
    }
}
