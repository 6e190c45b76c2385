/*
 * Polls sync counts under Get_Syncpush by sending an empty SyncCountReq; a SyncCountRsp passes
 * only when its count list is present.
 */
package com.qualatec.cloudcampus.net.request;

import com.qualatec.cloudcampus.net.RequestManager.ResultCallback;
import com.qualatec.cloudcampus.net.callback.BaseRequest;
import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.thrift.common.CommandType;
import com.qualatec.thrift.plugin.SyncCountReq;
import com.qualatec.thrift.plugin.SyncCountRsp;

import java.nio.ByteBuffer;

import org.apache.thrift.TBase;

public class SyncCountRequest extends BaseRequest {

    public SyncCountRequest(Object... params) {
        super(params);
    }

    /**
     * Takes a plain array, not varargs, so a callback must come with an explicit array; a call
     * with only a callback resolves to the varargs constructor, which hands the callback to
     * BaseRequest as an ordinary param.
     */
    public SyncCountRequest(ResultCallback resultCallback, Object[] objArray) {
        super(resultCallback, objArray);
    }

    @Override
    public CommandType getCmdId() {
        return CommandType.Get_Syncpush;
    }

    @Override
    public String getRequestName() {
        return SyncCountReq.class.getSimpleName();
    }

    @Override
    public ByteBuffer encodeBody(Object... params) {
        // No field is set, and params from either constructor are not read.
        SyncCountReq request = new SyncCountReq();
        return ThriftCodec.encode(request);
    }

    @Override
    public Class<? extends TBase> getResponseClass() {
        return SyncCountRsp.class;
    }

    @Override
    public boolean isValidBody(TBase body) {
        SyncCountRsp rsp = (SyncCountRsp) body;
        return (rsp != null && (rsp.getCountList() != null));
    }
}
