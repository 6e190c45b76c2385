/*
 * Requests the main plugin list under the Get_PluginList command by sending an empty
 * GetMainPluginListReq. The reply is decoded as GetMainPluginListRsp, and any non-null body is
 * accepted. Like GetLessonInfoPluginListTask it reports that a token is required, but it does not
 * inspect the list inside the response.
 */
package com.qualatec.cloudcampus.net.request;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.net.callback.BaseRequest;
import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.thrift.common.CommandType;
import com.qualatec.thrift.plugin.GetMainPluginListReq;
import com.qualatec.thrift.plugin.GetMainPluginListRsp;

import java.nio.ByteBuffer;

import org.apache.thrift.TBase;

public class GetMainPluginListTask extends BaseRequest {

    public GetMainPluginListTask(RequestManager.ResultCallback callback, Object... args) {
        super(callback, args);
        Class<Hack> hackClass = Hack.class;
    }

    public GetMainPluginListTask(Object... args) {
        super(args);
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public CommandType getCmdId() {
        return CommandType.Get_PluginList;
    }


    @Override
    public String getRequestName() {
        return GetMainPluginListReq.class.getSimpleName();
    }

    @Override
    public ByteBuffer encodeBody(Object... params) {
        // Any params are ignored.
        return ThriftCodec.encode(new GetMainPluginListReq());
    }

    @Override
    public Class<? extends TBase> getResponseClass() {
        return GetMainPluginListRsp.class;
    }

    @Override
    public boolean isValidBody(TBase body) {
        // Only a missing body fails; the response's contents are not examined.
        return body!=null;
    }

    @Override
    public boolean requiresToken() {
        return true;
    }
}
