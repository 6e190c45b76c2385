/*
 * Describes the exchange-scale call to BaseRequest: command type Get_CreditExchangeScale, an empty
 * request struct as the body, and ExchangeScaleRsp as the answer type. Because encodeBody ignores
 * its params, the encoded body is the same however the request was constructed.
 */
package com.qualatec.cloudcampus.net.request;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.net.callback.BaseRequest;
import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.thrift.cloudcampus.ExchangeScaleReq;
import com.qualatec.thrift.cloudcampus.ExchangeScaleRsp;
import com.qualatec.thrift.common.CommandType;

import java.nio.ByteBuffer;

import org.apache.thrift.TBase;

/**
 * Fetches how many credits one exchange unit costs; the request has no params.
 */
public class ExchangeScaleRequest extends BaseRequest {

    public ExchangeScaleRequest(RequestManager.ResultCallback callback, Object... params) {
        super(callback, params);
        Class<Hack> hackClass = Hack.class;
    }

    public ExchangeScaleRequest(Object... params) {
        super(params);
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public CommandType getCmdId() {
        return CommandType.Get_CreditExchangeScale;
    }

    @Override
    public String getRequestName() {
        return ExchangeScaleReq.class.getSimpleName();
    }

    @Override
    public ByteBuffer encodeBody(Object... params) {
        ExchangeScaleReq req = new ExchangeScaleReq();
        return ThriftCodec.encode(req);
    }

    @Override
    public Class<? extends TBase> getResponseClass() {
        return ExchangeScaleRsp.class;
    }

    @Override
    public boolean isValidBody(TBase body) {
        // Any non-null answer is accepted, whatever scale it carries.
        return body != null;
    }
}
