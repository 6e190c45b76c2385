/*
 * Describes the credit-exchange call to BaseRequest: command type Exchange_Credit, a body that
 * carries only the amount, and ExchangeUserCreditRsp as the answer type. The amount is passed
 * through unchanged, with no range or sign check here, so a zero or negative value reaches the
 * encoder as given.
 */
package com.qualatec.cloudcampus.net.request;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.net.callback.BaseRequest;
import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.thrift.cloudcampus.ExchangeUserCreditReq;
import com.qualatec.thrift.cloudcampus.ExchangeUserCreditRsp;
import com.qualatec.thrift.common.CommandType;

import java.nio.ByteBuffer;

import org.apache.thrift.TBase;

/**
 * Exchanges credits: the param is the amount to exchange (a Long).
 */
public class ExchangeCreditRequest extends BaseRequest {

    public ExchangeCreditRequest(RequestManager.ResultCallback callback, Object... params) {
        super(callback, params);
        Class<Hack> hackClass = Hack.class;
    }

    public ExchangeCreditRequest(Object... params) {
        super(params);
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public CommandType getCmdId() {
        return CommandType.Exchange_Credit;
    }

    @Override
    public String getRequestName() {
        return ExchangeUserCreditReq.class.getSimpleName();
    }

    @Override
    public ByteBuffer encodeBody(Object... params) {
        ExchangeUserCreditReq req = new ExchangeUserCreditReq();
        // The amount must be boxed as a Long. An Integer such as 100 (rather than 100L) throws
        // ClassCastException.
        req.setExchangeAmount((Long) params[0]);
        return ThriftCodec.encode(req);
    }

    @Override
    public Class<? extends TBase> getResponseClass() {
        return ExchangeUserCreditRsp.class;
    }

    @Override
    public boolean isValidBody(TBase body) {
        // Only a missing body fails; the answer's own fields are not inspected.
        return body != null;
    }
}
