/*
 * Describes the news-category call to BaseRequest: a body that carries one Boolean flag and
 * GetNewsCategoryListRsp as the answer type. The validity test looks into the answer, so a reply
 * that decodes but lacks its category list is rejected just like a missing reply.
 */
package com.qualatec.cloudcampus.net.request;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.net.callback.BaseRequest;
import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.thrift.plugin.GetNewsCategoryListReq;
import com.qualatec.thrift.plugin.GetNewsCategoryListRsp;
import com.qualatec.thrift.common.CommandType;

import java.nio.ByteBuffer;

import org.apache.thrift.TBase;

/**
 * Fetches the news categories; the param (a Boolean) says whether those of the home page are
 * meant. Valid only when the category list is there.
 */
public class NewsCategoryListRequest extends BaseRequest {

    public NewsCategoryListRequest(RequestManager.ResultCallback callback, Object... params) {
        super(callback, params);
        Class<Hack> hackClass = Hack.class;
    }

    public NewsCategoryListRequest(Object... params) {
        super(params);
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public CommandType getCmdId() {
        return CommandType.Cmd_End;
    }

    @Override
    public String getRequestName() {
        return GetNewsCategoryListReq.class.getSimpleName();
    }

    @Override
    public ByteBuffer encodeBody(Object... params) {
        GetNewsCategoryListReq req = new GetNewsCategoryListReq();
        // params[0] must be a Boolean. A String such as "true" throws ClassCastException.
        req.setHome((Boolean) params[0]);
        return ThriftCodec.encode(req);
    }

    @Override
    public Class<? extends TBase> getResponseClass() {
        return GetNewsCategoryListRsp.class;
    }

    @Override
    public boolean isValidBody(TBase body) {
        GetNewsCategoryListRsp rsp = (GetNewsCategoryListRsp) body;
        // Casting null yields null, so the null check still works after the cast; a body of
        // another TBase type would throw ClassCastException instead. An empty category list
        // passes.
        return rsp != null && rsp.getCategoryList() != null;
    }
}
