/*
 * Represents a bare Hello command: it has a name but no encoded body and no response class, and it
 * rejects every body it is asked to validate.
 */
package com.qualatec.cloudcampus.net.request;

import com.qualatec.cloudcampus.net.RequestManager.ResultCallback;
import com.qualatec.cloudcampus.net.callback.BaseRequest;
import com.qualatec.thrift.common.CommandType;

import java.nio.ByteBuffer;

import org.apache.thrift.TBase;

public class HelloRequest extends BaseRequest{

    public HelloRequest(ResultCallback resultCallback, Object... params) {
        super(resultCallback, params);
    }

    @Override
    public CommandType getCmdId() {
        return CommandType.Hello;
    }

    @Override
    public String getRequestName() {
        return "Hello";
    }

    @Override
    public ByteBuffer encodeBody(Object... params) {
        return null;
    }

    @Override
    public Class<? extends TBase> getResponseClass() {
        return null;
    }

    @Override
    public boolean isValidBody(TBase body) {
        return false;
    }
}
