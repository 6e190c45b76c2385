/*
 * Loads the exam configuration by sending an empty GetExamConfigReq and reading a
 * GetExamConfigRsp. Either constructor passes its values to BaseRequest, the second without a
 * callback. isValidBody is stricter than a plain null test: it also rejects replies whose config
 * string is empty.
 */
package com.qualatec.cloudcampus.net.request;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.net.callback.BaseRequest;
import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.thrift.common.CommandType;
import com.qualatec.thrift.cloudcampus.GetExamConfigReq;
import com.qualatec.thrift.cloudcampus.GetExamConfigRsp;

import java.nio.ByteBuffer;

import org.apache.thrift.TBase;

/**
 * 获取考试配置
 *
 */
public class GetExamConfigCommand extends BaseRequest {

    public GetExamConfigCommand(RequestManager.ResultCallback callback, Object... args) {
        super(callback, args);
        // Reference to Nuwa's Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public GetExamConfigCommand(Object... args) {
        super(args);
        // Reference to Nuwa's Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public CommandType getCmdId() {
        return CommandType.Get_ExamConfig;
    }

    @Override
    public String getRequestName() {
        return GetExamConfigReq.class.getSimpleName();
    }

    @Override
    public ByteBuffer encodeBody(Object... args) {
        GetExamConfigReq req = new GetExamConfigReq();
        // No fields are set, and the arguments are not used.
        return ThriftCodec.encode(req);
    }

    @Override
    public Class<? extends TBase> getResponseClass() {
        return GetExamConfigRsp.class;
    }

    @Override
    public boolean isValidBody(TBase base) {
        // The null test comes first, so && short-circuits before getExamConfig would be called on
        // a null reply. A non-null reply passes only when StringUtils.isNotEmpty accepts its exam
        // config string.
        return (GetExamConfigRsp) base != null && StringUtils.isNotEmpty(((GetExamConfigRsp) base).getExamConfig());
    }


}
