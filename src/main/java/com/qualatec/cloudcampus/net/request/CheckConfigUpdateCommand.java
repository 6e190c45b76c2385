/*
 * Asks the server whether configuration entries have changed, sending the list given as the first
 * argument in a CheckConfigUpdateReq that ThriftCodec encodes. The constructor hands the callback
 * and arguments to BaseRequest, and a CheckConfigUpdateRsp reply counts as valid only when it is
 * non-null.
 */
package com.qualatec.cloudcampus.net.request;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.net.callback.BaseRequest;
import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.thrift.common.CommandType;
import com.qualatec.thrift.cloudcampus.CheckConfigUpdateReq;
import com.qualatec.thrift.cloudcampus.CheckConfigUpdateRsp;

import java.nio.ByteBuffer;
import java.util.List;

import org.apache.thrift.TBase;

public class CheckConfigUpdateCommand extends BaseRequest {

    public CheckConfigUpdateCommand(RequestManager.ResultCallback callback, Object... args) {
        super(callback, args);
        // Reference to Nuwa's Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public CommandType getCmdId() {
        return CommandType.Get_ConfigUpdate;
    }

    @Override
    public String getRequestName() {
        return CheckConfigUpdateReq.class.getSimpleName();
    }

    @Override
    public ByteBuffer encodeBody(Object... args) {
        CheckConfigUpdateReq req = new CheckConfigUpdateReq();
        // A null first argument leaves the list null, and any non-List object throws
        // ClassCastException. The raw List cast does not check element types, and an empty args
        // array throws ArrayIndexOutOfBoundsException.
        req.setCheckConfigs(args[0] != null ? (List) args[0] : null);
        return ThriftCodec.encode(req);
    }

    @Override
    public boolean isValidBody(TBase base) {
        return base != null;
    }

    @Override
    public Class<? extends TBase> getResponseClass() {
        return CheckConfigUpdateRsp.class;
    }
}
