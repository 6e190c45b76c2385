/*
 * Requests the school's teacher credit ranking with an empty GetSchoolTeacherCreditRankReq, so
 * every call sends the same content and encodeBody reads none of its params. Any non-null reply
 * counts as valid.
 */
package com.qualatec.cloudcampus.net.request;

import com.qualatec.cloudcampus.net.callback.BaseRequest;
import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.thrift.cloudcampus.GetSchoolTeacherCreditRankReq;
import com.qualatec.thrift.cloudcampus.GetSchoolTeacherCreditRankRsp;
import com.qualatec.thrift.common.CommandType;

import java.nio.ByteBuffer;

public class GetSchoolTeacherCreditRankRequest extends BaseRequest {

    public GetSchoolTeacherCreditRankRequest(Object... objects) {
        super(objects);
    }

    @Override
    public CommandType getCmdId() {
        return CommandType.Cmd_End;
    }

    @Override
    public String getRequestName() {
        return GetSchoolTeacherCreditRankReq.class.getSimpleName();
    }

    @Override
    public ByteBuffer encodeBody(Object... params) {
        return ThriftCodec.encode(new GetSchoolTeacherCreditRankReq());
    }

    @Override
    public Class<? extends org.apache.thrift.TBase> getResponseClass() {
        return GetSchoolTeacherCreditRankRsp.class;
    }

    @Override
    public boolean isValidBody(org.apache.thrift.TBase baseBody) {
        // A body of another Thrift type throws ClassCastException at this cast; a null body fails
        // the check without one.
        GetSchoolTeacherCreditRankRsp response = (GetSchoolTeacherCreditRankRsp) baseBody;
        return response != null;
    }
}
