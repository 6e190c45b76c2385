/*
 * Reports a push client id to the server in a ReportPushInfoReq, encoded by ThriftCodec under the
 * Report_PushInfo command code, with ReportPushInfoRsp as the reply type. The constructor forwards
 * the callback and arguments to BaseRequest.
 */
package com.qualatec.cloudcampus.net.request;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.net.callback.BaseRequest;
import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.thrift.common.CommandType;
import com.qualatec.thrift.cloudcampus.ReportPushInfoReq;
import com.qualatec.thrift.cloudcampus.ReportPushInfoRsp;

import java.nio.ByteBuffer;

import org.apache.thrift.TBase;

public class ReportPushInfoCommand extends BaseRequest {


    public ReportPushInfoCommand(RequestManager.ResultCallback callback, Object... args) {
        super(callback, args);
        // Reference to Nuwa's Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public CommandType getCmdId() {
        return CommandType.Report_PushInfo;
    }

    @Override
    public String getRequestName() {
        return ReportPushInfoReq.class.getSimpleName();
    }

    @Override
    public ByteBuffer encodeBody(Object... args) {
        ReportPushInfoReq req = new ReportPushInfoReq();
        // The client id is args[0]. A null id passes the cast, and a non-String throws
        // ClassCastException.
        req.setClientId((String)args[0]);
        return ThriftCodec.encode(req);
    }

    @Override

    public Class<? extends TBase> getResponseClass() {
        return ReportPushInfoRsp.class;
    }

    @Override
    public boolean isValidBody(TBase base) {
        // The reply is not checked, so even a null reply is accepted.
        return true;
    }
}
