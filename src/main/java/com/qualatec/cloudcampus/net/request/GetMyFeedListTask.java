/*
 * Requests the user's feed list under Get_MyFeedList. encodeBody sends the CommonPageContext from
 * params[0], and isValidBody accepts the decoded GetMyFeedListRsp only if it returns a context.
 * Only the callback constructor is defined.
 */
package com.qualatec.cloudcampus.net.request;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.net.callback.BaseRequest;
import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.thrift.cloudcampus.GetMyFeedListReq;
import com.qualatec.thrift.cloudcampus.GetMyFeedListRsp;
import com.qualatec.thrift.common.CommandType;
import com.qualatec.thrift.common.CommonPageContext;

import java.nio.ByteBuffer;

import org.apache.thrift.TBase;

public class GetMyFeedListTask extends BaseRequest {

    public GetMyFeedListTask(RequestManager.ResultCallback callback, Object... args) {
        super(callback, args);
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public CommandType getCmdId() {
        return CommandType.Get_MyFeedList;
    }


    @Override
    public String getRequestName() {
        return GetMyFeedListReq.class.getSimpleName();
    }

    @Override
    public ByteBuffer encodeBody(Object... params) {
        GetMyFeedListReq req = new GetMyFeedListReq();
        // A null params[0] sends no context, and an empty array throws
        // ArrayIndexOutOfBoundsException.
        req.setContext((CommonPageContext) params[0]);
        return ThriftCodec.encode(req);
    }

    @Override
    public Class<? extends TBase> getResponseClass() {
        return GetMyFeedListRsp.class;
    }

    @Override
    public boolean isValidBody(TBase body) {
        GetMyFeedListRsp rsp = (GetMyFeedListRsp) body;

        // The check requires the returned context rather than a list, so a response without a
        // context fails even if its other fields are set.
        return (rsp != null && rsp.context != null);
    }
}
