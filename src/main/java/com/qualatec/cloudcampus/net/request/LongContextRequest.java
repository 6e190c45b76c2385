/*
 * Describes the Get_FavoriteList call to BaseRequest: a body of a page context plus a user id, and
 * GetFavoriteListRsp as the answer type. Each call encodes only the context the caller passes, so
 * moving to a later page means building a new request with a new context.
 */
package com.qualatec.cloudcampus.net.request;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.net.callback.BaseRequest;
import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.thrift.cloudcampus.GetFavoriteListReq;
import com.qualatec.thrift.cloudcampus.GetFavoriteListRsp;
import com.qualatec.thrift.common.CommonPageContext;
import com.qualatec.thrift.common.CommandType;

import java.nio.ByteBuffer;

import org.apache.thrift.TBase;

/**
 * Fetches a page of one user's grow records: params are the page context (null for the first
 * page) and the user id (a Long).
 */
public class LongContextRequest extends BaseRequest {

    public LongContextRequest(RequestManager.ResultCallback callback, Object... params) {
        super(callback, params);
        Class<Hack> hackClass = Hack.class;
    }

    public LongContextRequest(Object... params) {
        super(params);
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public CommandType getCmdId() {
        return CommandType.Get_FavoriteList;
    }

    @Override
    public String getRequestName() {
        return GetFavoriteListReq.class.getSimpleName();
    }

    @Override
    public ByteBuffer encodeBody(Object... params) {
        GetFavoriteListReq req = new GetFavoriteListReq();
        // params[0] must be a CommonPageContext or null, and params[1] a Long. Any other type
        // throws ClassCastException, and fewer than two params throw
        // ArrayIndexOutOfBoundsException.
        req.setContext((CommonPageContext) params[0]);
        req.setUserId((Long) params[1]);
        return ThriftCodec.encode(req);
    }

    @Override
    public Class<? extends TBase> getResponseClass() {
        return GetFavoriteListRsp.class;
    }

    @Override
    public boolean isValidBody(TBase body) {
        // Any non-null body counts as valid.
        return body != null;
    }
}
