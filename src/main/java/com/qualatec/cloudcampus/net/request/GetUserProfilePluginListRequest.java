/*
 * Fetches the plugin list for the user profile with an empty GetUserProfilePluginListReq and the
 * user's token. It can be built with or without a ResultCallback, and any non-null body is
 * accepted.
 */
package com.qualatec.cloudcampus.net.request;

import com.qualatec.cloudcampus.net.RequestManager.ResultCallback;
import com.qualatec.cloudcampus.net.callback.BaseRequest;
import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.thrift.common.CommandType;
import com.qualatec.thrift.plugin.GetUserProfilePluginListReq;
import com.qualatec.thrift.plugin.GetUserProfilePluginListRsp;

import java.nio.ByteBuffer;

import org.apache.thrift.TBase;

public class GetUserProfilePluginListRequest extends BaseRequest {

    public GetUserProfilePluginListRequest(ResultCallback resultCallback, Object... params) {
        super(resultCallback, params);
    }

    public GetUserProfilePluginListRequest(Object... params) {
        super(params);
    }

    @Override
    public CommandType getCmdId() {
        return CommandType.Cmd_End;
    }

    @Override
    public String getRequestName() {
        return GetUserProfilePluginListReq.class.getSimpleName();
    }

    @Override
    public ByteBuffer encodeBody(Object... params) {
        GetUserProfilePluginListReq request = new GetUserProfilePluginListReq();
        return ThriftCodec.encode(request);
    }

    @Override
    public Class<? extends TBase> getResponseClass() {
        return GetUserProfilePluginListRsp.class;
    }

    @Override
    public boolean isValidBody(TBase body) {
        return body != null;
    }

    @Override
    public boolean requiresToken() {
        return true;
    }
}
