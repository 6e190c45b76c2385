/*
 * Round trips through ThriftCodec in plain JUnit, with no Android runtime. Each test builds an
 * outer Request or Response whose body is an already-encoded inner message, encodes the envelope
 * and decodes it from a byte array. It then decodes the body again with the inner type, checking
 * header fields, the result code and equality with the original message.
 */
package com.qualatec.cloudcampus.net.callback;

import static org.junit.Assert.assertEquals;

import com.qualatec.thrift.cloudcampus.LoginReq;
import com.qualatec.thrift.cloudcampus.LoginRsp;
import com.qualatec.thrift.cloudcampus.UserInfo;
import com.qualatec.thrift.cloudcampus.UserRole;
import com.qualatec.thrift.common.CommandType;
import com.qualatec.thrift.common.Gender;
import com.qualatec.thrift.common.Header;
import com.qualatec.thrift.common.Request;
import com.qualatec.thrift.common.Response;
import com.qualatec.thrift.common.Result;
import com.qualatec.thrift.common.RetCode;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.HashMap;

import org.junit.Test;

/**
 * The envelope the app sends and reads: a Request whose header names the call and whose body is
 * the binary-encoded XxxReq, and a Response whose body is the XxxRsp, through ThriftCodec.
 */
public class EnvelopeTest {

    @Test
    public void loginRequestTravelsInsideTheEnvelope() {
        LoginReq login = new LoginReq().setUserName("teacher1").setPassword("pw").setToken("t0");
        Header header = new Header();
        // requestId, cmdId and ext are set as public fields while requestName uses its setter, so
        // the round trip covers both ways.
        header.requestId = 2;
        header.cmdId = CommandType.Cmd_End;
        header.setRequestName("LoginReq");
        // The HashMap copy gives the field a mutable map, since singletonMap is immutable.
        header.ext = new HashMap<String, String>(Collections.singletonMap("pointCard", "5"));
        Request request = new Request();
        request.header = header;
        // The body holds the encoded LoginReq buffer, so the outer encode carries nested bytes.
        request.body = ThriftCodec.encode(login);

        // bytes copies the buffer's remaining content, because decode here takes a byte array.
        Request read = ThriftCodec.decode(bytes(ThriftCodec.encode(request)), Request.class);

        assertEquals("LoginReq", read.getHeader().getRequestName());
        assertEquals(2, read.getHeader().getRequestId());
        assertEquals(CommandType.Cmd_End, read.getHeader().cmdId);
        assertEquals("5", read.getHeader().getExt().get("pointCard"));
        // The inner decode must equal the original, so every set field survived both layers.
        assertEquals(login, ThriftCodec.decode(read.getBody(), LoginReq.class));
    }

    @Test
    public void loginReplyBringsItsUsersBack() {
        UserInfo teacher = new UserInfo().setUserId(7L).setNickName("Ms Li")
                .setRole(UserRole.Teacher).setGender(Gender.Female);
        LoginRsp login = new LoginRsp().setToken("t1").setLoginUserId(7L)
                .setUserInfoList(Collections.singletonList(teacher));
        Response response = new Response();
        response.header = new Header().setRequestName("LoginReq").setRequestId(2);
        response.result = new Result().setRetCode(RetCode.RetCode_Ok).setMsg("");
        response.body = ThriftCodec.encode(login);

        Response read = ThriftCodec.decode(bytes(ThriftCodec.encode(response)), Response.class);

        assertEquals(RetCode.RetCode_Ok, read.getResult().getRetCode());
        assertEquals("LoginReq", read.getHeader().getRequestName());
        LoginRsp rsp = ThriftCodec.decode(read.getBody(), LoginRsp.class);
        assertEquals(7L, rsp.getLoginUserId());
        assertEquals(UserRole.Teacher, rsp.getUserInfoList().get(0).getRole());
        assertEquals(Gender.Female, rsp.getUserInfoList().get(0).getGender());
        // Whole-message equality also covers the token and the user list.
        assertEquals(login, rsp);
    }

    /**
     * Copies from position to limit and advances the position, so a given buffer can be read this
     * way only once.
     */
    private static byte[] bytes(ByteBuffer buffer) {
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        return bytes;
    }
}
