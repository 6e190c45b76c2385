/*
 * Builds the amusement list request. encodeBody takes an optional page context from params[0] and
 * a banner flag from params[3], and fixes page and number to zero. The reply is decoded as
 * GetMyAmusementListRsp and is valid whenever it is non-null. Only the callback constructor
 * exists, so a callback must be supplied.
 */
package com.qualatec.cloudcampus.net.request;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.net.callback.BaseRequest;
import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.thrift.cloudcampus.GetMyAmusementListReq;
import com.qualatec.thrift.cloudcampus.GetMyAmusementListRsp;
import com.qualatec.thrift.common.CommandType;
import com.qualatec.thrift.common.CommonPageContext;

import java.nio.ByteBuffer;

import org.apache.thrift.TBase;

public class GetMyAmusementListTask extends BaseRequest {

    public GetMyAmusementListTask(RequestManager.ResultCallback callback, Object... args) {
        super(callback, args);
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public CommandType getCmdId() {
        return CommandType.Get_AmusementList;
    }


    @Override
    public String getRequestName() {
        return GetMyAmusementListReq.class.getSimpleName();
    }

    @Override
    public ByteBuffer encodeBody(Object... params) {
        GetMyAmusementListReq req = new GetMyAmusementListReq();
        CommonPageContext myPageContext;
        // When StringUtils.isEmpty reports params[0] as empty, no context is set, so an empty
        // value never reaches the cast below.
        if (StringUtils.isEmpty(params[0])) {
            myPageContext = null;
        } else {
            myPageContext = (CommonPageContext) params[0];
        }
        req.setContext(myPageContext);
        // Page and number are always sent as 0, whatever the caller passes.
        req.setPage(0l);
        req.setNumber(0l);
        // params[1] and params[2] are skipped, yet params must still hold at least four entries,
        // or this line throws ArrayIndexOutOfBoundsException.
        req.setQueryBanner((Boolean) params[3]);
        return ThriftCodec.encode(req);
    }

    @Override
    public Class<? extends TBase> getResponseClass() {
        return GetMyAmusementListRsp.class;
    }

    @Override
    public boolean isValidBody(TBase body) {
        // The cast only checks the type, so any non-null GetMyAmusementListRsp passes.
        return (GetMyAmusementListRsp) body != null;
    }

}
