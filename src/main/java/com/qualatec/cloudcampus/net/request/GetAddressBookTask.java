/*
 * Builds the request for the address book command. encodeBody serializes an empty
 * GetAddressBookReq through ThriftCodec, and getResponseClass names GetAddressBookRsp as the type
 * to decode the reply into. isValidBody accepts the decoded response only when it carries an
 * address book whose group list StringUtils.isNotEmpty reports as non-empty. Both constructors
 * pass their varargs straight to BaseRequest, and one also hands over a result callback.
 */
package com.qualatec.cloudcampus.net.request;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.net.callback.BaseRequest;
import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.thrift.cloudcampus.GetAddressBookReq;
import com.qualatec.thrift.cloudcampus.GetAddressBookRsp;
import com.qualatec.thrift.common.CommandType;

import java.nio.ByteBuffer;

import org.apache.thrift.TBase;

public class GetAddressBookTask extends BaseRequest {

    public GetAddressBookTask(RequestManager.ResultCallback callback, Object... args) {
        super(callback, args);
        Class<Hack> hackClass = Hack.class;
    }

    public GetAddressBookTask(Object... args) {
        super(args);
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public CommandType getCmdId() {
        return CommandType.GetAddressBook;
    }


    @Override
    public String getRequestName() {
        return GetAddressBookReq.class.getSimpleName();
    }

    @Override
    public ByteBuffer encodeBody(Object... params) {
        GetAddressBookReq req = new GetAddressBookReq();
        // Any params passed are ignored, so the request carries no fields set here.
        return ThriftCodec.encode(req);
    }

    @Override
    public Class<? extends TBase> getResponseClass() {
        return GetAddressBookRsp.class;
    }

    @Override
    public boolean isValidBody(TBase response) {
        // A null response fails. Otherwise the cast throws ClassCastException if the decoder
        // produced another type. An address book with an empty group list is rejected the same way
        // as a missing one.
        if (response != null) {
            GetAddressBookRsp realResponse = (GetAddressBookRsp) response;
            if (realResponse != null && realResponse.getAddressBook() != null && StringUtils.isNotEmpty(realResponse.getAddressBook().getGroupList())) {
                return true;
            }
        }
        return
                false;
    }

}
