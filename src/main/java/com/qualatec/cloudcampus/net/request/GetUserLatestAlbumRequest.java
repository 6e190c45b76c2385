/*
 * Retrieves the latest album of a given user by sending the user id in a GetUserLatestAlbumReq
 * under GetUserLatestAlbum; a reply passes only when its photo URL list is present. It can only be
 * built with a ResultCallback.
 */
package com.qualatec.cloudcampus.net.request;

import com.qualatec.cloudcampus.net.RequestManager.ResultCallback;
import com.qualatec.cloudcampus.net.callback.BaseRequest;
import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.thrift.cloudcampus.GetUserLatestAlbumReq;
import com.qualatec.thrift.cloudcampus.GetUserLatestAlbumRsp;
import com.qualatec.thrift.common.CommandType;

import java.nio.ByteBuffer;

import org.apache.thrift.TBase;

public class GetUserLatestAlbumRequest extends BaseRequest{

    public GetUserLatestAlbumRequest(ResultCallback resultCallback, Object... params) {
        super(resultCallback, params);
    }

    @Override
    public CommandType getCmdId() {
        return CommandType.GetUserLatestAlbum;
    }

    @Override
    public String getRequestName() {
        return GetUserLatestAlbumReq.class.getSimpleName();
    }

    @Override
    public ByteBuffer encodeBody(Object... params) {
        GetUserLatestAlbumReq request = new GetUserLatestAlbumReq();
        request.setUserId((Long)params[0]);
        return ThriftCodec.encode(request);
    }

    @Override
    public Class<? extends TBase> getResponseClass() {
        return GetUserLatestAlbumRsp.class;
    }

    @Override
    public boolean isValidBody(TBase body) {
        GetUserLatestAlbumRsp response = (GetUserLatestAlbumRsp)body;
        // The list is read through getPhotoUrls after the null check; an empty list still passes.
        return (response != null && response.getPhotoUrls() != null);
    }
}
