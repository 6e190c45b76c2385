/*
 * Tells the server to clear a count identified by a string key, wrapping the key in a
 * ClearCountReq from the plugin Thrift package, with ClearCountRsp as the reply type. The
 * constructor forwards the callback and arguments to BaseRequest.
 */
package com.qualatec.cloudcampus.net.request;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.net.callback.BaseRequest;
import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.thrift.common.CommandType;
import com.qualatec.thrift.plugin.ClearCountReq;
import com.qualatec.thrift.plugin.ClearCountRsp;

import java.nio.ByteBuffer;

import org.apache.thrift.TBase;

public class ClearCountCommand extends BaseRequest {

    public ClearCountCommand(RequestManager.ResultCallback callback,Object... args) {
        super(callback, args);
        // Reference to Nuwa's Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public CommandType getCmdId() {
        return CommandType.Clear_UserCount;
    }

    @Override
    public String getRequestName() {
        return ClearCountReq.class.getSimpleName();
    }

    @Override
    public ByteBuffer encodeBody(Object... args) {
        ClearCountReq req = new ClearCountReq();
        // The key is the first argument. A null key passes the cast unchanged, a non-String throws
        // ClassCastException, and an empty array throws ArrayIndexOutOfBoundsException.
        req.setKey((String)args[0]);
        return ThriftCodec.encode(req);
    }

    @Override
    public Class<? extends TBase> getResponseClass() {
        return ClearCountRsp.class;
    }

    @Override
    public boolean isValidBody(TBase base) {
        // Replies are accepted without inspection, null included.
        return true;
    }

}
