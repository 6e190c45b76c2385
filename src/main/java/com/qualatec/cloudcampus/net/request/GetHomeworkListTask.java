/*
 * Builds a paged homework list request for one class. encodeBody reads a page context, an
 * unchecked-only flag and a class id from fixed positions in params. isValidBody requires the
 * decoded GetHomeworkListRsp to carry a list. It is one of the tasks that declares it needs a
 * token.
 */
package com.qualatec.cloudcampus.net.request;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.net.callback.BaseRequest;
import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.thrift.cloudcampus.GetHomeworkListReq;
import com.qualatec.thrift.cloudcampus.GetHomeworkListRsp;
import com.qualatec.thrift.common.CommandType;
import com.qualatec.thrift.common.CommonPageContext;

import java.nio.ByteBuffer;

import org.apache.thrift.TBase;

public class GetHomeworkListTask extends BaseRequest {

    public GetHomeworkListTask(RequestManager.ResultCallback callback, Object... args) {
        super(callback, args);
        Class<Hack> hackClass = Hack.class;
    }

    public GetHomeworkListTask(Object... args) {
        super(args);
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public CommandType getCmdId() {
        return CommandType.Get_HomeworkList;
    }

    @Override
    public boolean requiresToken() {
        return true;
    }

    @Override
    public String getRequestName() {
        return GetHomeworkListReq.class.getSimpleName();
    }

    @Override
    public ByteBuffer encodeBody(Object... params) {
        GetHomeworkListReq req = new GetHomeworkListReq();

        // params must hold at least three entries, in the order context, flag, class id; a shorter
        // array throws ArrayIndexOutOfBoundsException.
        CommonPageContext ctx = (CommonPageContext)params[0];
        req.setContext(ctx);
        // The primitive casts unbox a Boolean and a Long, so a null there throws
        // NullPointerException. A class id passed as an Integer, such as 5 instead of 5L, throws
        // ClassCastException.
        req.setIsMyUnchecked((boolean)params[1]);

        req.setClassId((long)params[2]);
        return ThriftCodec.encode(req);

    }

    @Override
    public Class<? extends TBase> getResponseClass() {
        return GetHomeworkListRsp.class;
    }

    @Override
    public boolean isValidBody(TBase body) {
        GetHomeworkListRsp rsp = (GetHomeworkListRsp) body;

        return (rsp != null &&rsp.getHomeworkList()!=null);
    }
}
