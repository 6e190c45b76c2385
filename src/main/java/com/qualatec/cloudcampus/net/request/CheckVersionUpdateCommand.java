/*
 * Queries for a version update by sending an empty CheckVersionUpdateReq and naming
 * CheckVersionUpdateRsp as the reply type. The constructor takes no parameters and passes null to
 * BaseRequest.
 */
package com.qualatec.cloudcampus.net.request;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.net.callback.BaseRequest;
import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.thrift.common.CommandType;
import com.qualatec.thrift.common.CheckVersionUpdateReq;
import com.qualatec.thrift.common.CheckVersionUpdateRsp;

import java.nio.ByteBuffer;

import org.apache.thrift.TBase;

/**
 * 检查版本更新
 *
 */
public class CheckVersionUpdateCommand extends BaseRequest {

    public CheckVersionUpdateCommand() {
        super(null);
        // Reference to Nuwa's Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public CommandType getCmdId() {
        return CommandType.Cmd_End;
    }

    @Override
    public String getRequestName() {
        return CheckVersionUpdateReq.class.getSimpleName();
    }

    @Override
    public ByteBuffer encodeBody(Object... args) {
        // Any arguments are ignored, and the request carries no fields.
        return ThriftCodec.encode(new CheckVersionUpdateReq());
    }

    @Override
    public Class<? extends TBase> getResponseClass() {
        return CheckVersionUpdateRsp.class;
    }


    @Override
    public boolean isValidBody(TBase base) {
        // A reply is accepted whenever it is non-null, and its content is not inspected.
        return base != null;
    }

}
