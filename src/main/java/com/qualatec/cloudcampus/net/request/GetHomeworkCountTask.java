/*
 * Describes the homework count request. encodeBody sends an empty GetHomeworkCountReq, the reply
 * is decoded as GetHomeworkCountRsp, and isValidBody accepts it only if it holds a homework count.
 * Only a varargs constructor exists, so no callback is attached here.
 */
package com.qualatec.cloudcampus.net.request;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.net.callback.BaseRequest;
import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.thrift.cloudcampus.GetHomeworkCountReq;
import com.qualatec.thrift.cloudcampus.GetHomeworkCountRsp;
import com.qualatec.thrift.common.CommandType;

import java.nio.ByteBuffer;

import org.apache.thrift.TBase;

public class GetHomeworkCountTask extends BaseRequest {


    public GetHomeworkCountTask(Object... args) {
        super(args);
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public CommandType getCmdId() {
        // Uses Cmd_End as its command id rather than a command of its own, as several other tasks
        // in this package do.
        return CommandType.Cmd_End;
    }


    @Override
    public String getRequestName() {
        return GetHomeworkCountReq.class.getSimpleName();
    }

    @Override
    public ByteBuffer encodeBody(Object... params) {
        return ThriftCodec.encode(new GetHomeworkCountReq());
    }

    @Override
    public Class<? extends TBase> getResponseClass() {
        return GetHomeworkCountRsp.class;
    }

    @Override
    public boolean isValidBody(TBase body) {
        // Casting null succeeds, so the null check below still covers a missing body.
        GetHomeworkCountRsp rsp = (GetHomeworkCountRsp) body;

        return (rsp != null &&rsp.getHomeworkCount()!=null);
    }
}
