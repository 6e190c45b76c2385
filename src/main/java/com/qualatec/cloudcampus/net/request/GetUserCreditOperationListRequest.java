/*
 * Pages through the user's credit operation records under Get_CreditOperationRecord: encodeBody
 * sends only a CommonPageContext, and whether a reply is valid rests on the context it returns,
 * not on any other field. It can only be built with a ResultCallback.
 */
package com.qualatec.cloudcampus.net.request;

import com.qualatec.cloudcampus.net.RequestManager.ResultCallback;
import com.qualatec.cloudcampus.net.callback.BaseRequest;
import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.thrift.cloudcampus.GetUserCreditOperationListReq;
import com.qualatec.thrift.cloudcampus.GetUserCreditOperationListRsp;
import com.qualatec.thrift.common.CommandType;
import com.qualatec.thrift.common.CommonPageContext;

import java.nio.ByteBuffer;

import org.apache.thrift.TBase;

public class GetUserCreditOperationListRequest extends BaseRequest{

    public GetUserCreditOperationListRequest(ResultCallback resultCallback, Object... params) {
        super(resultCallback, params);
    }

    @Override
    public CommandType getCmdId() {
        return CommandType.Get_CreditOperationRecord;
    }

    @Override
    public String getRequestName() {
        return GetUserCreditOperationListReq.class.getSimpleName();
    }

    @Override
    public ByteBuffer encodeBody(Object... params) {
        GetUserCreditOperationListReq request = new GetUserCreditOperationListReq();
        request.setContext((CommonPageContext)params[0]);
        return ThriftCodec.encode(request);
    }

    @Override
    public Class<? extends TBase> getResponseClass() {
        return GetUserCreditOperationListRsp.class;
    }

    @Override
    public boolean isValidBody(TBase body) {
        GetUserCreditOperationListRsp response = (GetUserCreditOperationListRsp)body;
        // A reply without a context fails even if it holds other data; a null body fails before
        // the field is read.
        return (response != null && response.context != null);
    }
}
