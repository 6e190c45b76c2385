/*
 * Requests the lesson-information plugin list. encodeBody sends an empty
 * GetLessonInfoPluginListReq, and the reply is decoded as GetLessonInfoPluginListRsp. isValidBody
 * accepts it only when its lessonList field is set. The task also reports that it requires a
 * token.
 */
package com.qualatec.cloudcampus.net.request;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.net.callback.BaseRequest;
import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.thrift.common.CommandType;
import com.qualatec.thrift.plugin.GetLessonInfoPluginListReq;
import com.qualatec.thrift.plugin.GetLessonInfoPluginListRsp;

import java.nio.ByteBuffer;

import org.apache.thrift.TBase;

public class GetLessonInfoPluginListTask extends BaseRequest {

    public GetLessonInfoPluginListTask(RequestManager.ResultCallback callback, Object... args) {
        super(callback, args);
        Class<Hack> hackClass = Hack.class;
    }

    public GetLessonInfoPluginListTask(Object... args) {
        super(args);
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public CommandType getCmdId() {
        return CommandType.Cmd_End;
    }


    @Override
    public String getRequestName() {
        return GetLessonInfoPluginListReq.class.getSimpleName();
    }

    @Override
    public ByteBuffer encodeBody(Object... params) {
        // params is not read, so the request carries no fields.
        GetLessonInfoPluginListReq req = new GetLessonInfoPluginListReq();

        return ThriftCodec.encode(req);

    }

    @Override
    public Class<? extends TBase> getResponseClass() {
        return GetLessonInfoPluginListRsp.class;
    }

    @Override
    public boolean isValidBody(TBase body) {
        GetLessonInfoPluginListRsp rsp = (GetLessonInfoPluginListRsp) body;
        // Reads the public lessonList field directly; an empty but non-null list still counts as
        // valid.
        return rsp != null && rsp.lessonList != null;
    }

    @Override
    public boolean requiresToken() {
        return true;
    }
}
