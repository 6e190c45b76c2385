/*
 * Encodes a school notice from six positional params (text, confirm flag, NoticeTarget, photo
 * URLs, ids and class ids) as a PostSchoolNoticeReq through ThriftCodec. getCmdId returns null,
 * and the body check accepts every reply.
 */
package com.qualatec.cloudcampus.net.request;

import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.net.callback.BaseRequest;
import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.thrift.cloudcampus.NoticeTarget;
import com.qualatec.thrift.cloudcampus.PostSchoolNoticeReq;
import com.qualatec.thrift.cloudcampus.PostSchoolNoticeRsp;
import com.qualatec.thrift.common.CommandType;

import java.nio.ByteBuffer;
import java.util.List;

import org.apache.thrift.TBase;

/**
 * 校务通知
 */
public class PostSchoolNoticeRequest extends BaseRequest {

    public PostSchoolNoticeRequest(RequestManager.ResultCallback callback, Object... params) {
        super(callback, params);
    }

    @Override
    public CommandType getCmdId() {
        return null;
    }

    @Override
    public String getRequestName() {
        return PostSchoolNoticeReq.class.getSimpleName();
    }

    @Override
    public ByteBuffer encodeBody(Object... params) {
        PostSchoolNoticeReq request = new PostSchoolNoticeReq();
        // The slot order is fixed: 0 content, 1 needConfirm, 2 notice type, 3 photo URLs, 4 ids, 5
        // class ids. Swapping slots 4 and 5 still compiles and runs, because both are unchecked
        // List<Long> casts.
        request.setContent((String) params[0]);
        request.setNeedConfirm((Boolean) params[1]);
        request.setNoticeType((NoticeTarget) params[2]);
        request.setPhotoURLs((List<String>) params[3]);
        request.setIds((List<Long>) params[4]);
        request.setClassIds((List<Long>) params[5]);
        return ThriftCodec.encode(request);
    }

    @Override
    public Class<? extends TBase> getResponseClass() {
        return PostSchoolNoticeRsp.class;
    }

    @Override
    public boolean isValidBody(TBase rsp) {
        return true;
    }

}
