/*
 * Uploads statistics: a numeric type and a list of content entries go into a ReportStatReq from
 * the analysis Thrift package, which ThriftCodec encodes. One constructor takes a callback and the
 * other takes only arguments, and both hand their values to BaseRequest. A ReportStatRsp reply is
 * valid when it is non-null.
 */
package com.qualatec.cloudcampus.net.request;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.net.callback.BaseRequest;
import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.thrift.common.CommandType;
import com.qualatec.thrift.analysis.ReportStatReq;
import com.qualatec.thrift.analysis.ReportStatRsp;

import java.nio.ByteBuffer;
import java.util.List;

import org.apache.thrift.TBase;

public class ReportStatCommand extends BaseRequest {


    public ReportStatCommand(RequestManager.ResultCallback callback, Object... args) {
        super(callback, args);
        // Reference to Nuwa's Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public ReportStatCommand(Object... args) {
        super(args);
        // Reference to Nuwa's Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public CommandType getCmdId() {
        return CommandType.Report_Stat;
    }

    @Override
    public String getRequestName() {
        return ReportStatReq.class.getSimpleName();
    }

    @Override
    public ByteBuffer encodeBody(Object... args) {
        ReportStatReq req = new ReportStatReq();
        // args[0] must be an Integer and args[1] a List, or the casts throw ClassCastException.
        // The raw List cast does not check element types.
        req.setType((Integer) args[0]);
        req.setContent((List) args[1]);
        return ThriftCodec.encode(req);
    }

    @Override

    public Class<? extends TBase> getResponseClass() {
        return ReportStatRsp.class;
    }

    @Override
    public boolean isValidBody(TBase base) {
        return base != null;
    }
}
