package com.qualatec.thrift.common;

import static org.junit.Assert.assertEquals;

import com.qualatec.thrift.cloudcampus.LoginReq;
import com.qualatec.thrift.cloudcampus.LoginRsp;
import com.qualatec.thrift.cloudcampus.UserInfo;
import com.qualatec.thrift.cloudcampus.UserRole;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.HashMap;

import org.apache.thrift.TBase;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TMemoryBuffer;
import org.junit.Test;

/**
 * The envelope the app sends and reads: a Request whose header names the call and whose body is
 * the binary-encoded XxxReq, and a Response whose body is the XxxRsp. Encoded and decoded the way
 * net/callback/ThriftCodec does it (TBinaryProtocol over a TMemoryBuffer).
 */
public class EnvelopeTest {

    @Test
    public void loginRequestTravelsInsideTheEnvelope() throws Exception {
        LoginReq login = new LoginReq().setUserName("teacher1").setPassword("pw").setToken("t0");
        Header header = new Header();
        header.requestId = 2;
        header.cmdId = CommandType.Cmd_End;
        header.setRequestName("LoginReq");
        header.ext = new HashMap<String, String>(Collections.singletonMap("pointCard", "5"));
        Request request = new Request();
        request.header = header;
        request.body = encode(login);

        Request read = decode(bytes(encode(request)), new Request());

        assertEquals("LoginReq", read.getHeader().getRequestName());
        assertEquals(2, read.getHeader().getRequestId());
        assertEquals(CommandType.Cmd_End, read.getHeader().cmdId);
        assertEquals("5", read.getHeader().getExt().get("pointCard"));
        assertEquals(login, decode(read.getBody(), new LoginReq()));
    }

    @Test
    public void loginReplyBringsItsUsersBack() throws Exception {
        UserInfo teacher = new UserInfo().setUserId(7L).setNickName("Ms Li")
                .setRole(UserRole.Teacher).setGender(Gender.Female);
        LoginRsp login = new LoginRsp().setToken("t1").setLoginUserId(7L)
                .setUserInfoList(Collections.singletonList(teacher));
        Response response = new Response();
        response.header = new Header().setRequestName("LoginReq").setRequestId(2);
        response.result = new Result().setRetCode(RetCode.RetCode_Ok).setMsg("");
        response.body = encode(login);

        Response read = decode(bytes(encode(response)), new Response());

        assertEquals(RetCode.RetCode_Ok, read.getResult().getRetCode());
        assertEquals("LoginReq", read.getHeader().getRequestName());
        LoginRsp rsp = decode(read.getBody(), new LoginRsp());
        assertEquals(7L, rsp.getLoginUserId());
        assertEquals(UserRole.Teacher, rsp.getUserInfoList().get(0).getRole());
        assertEquals(Gender.Female, rsp.getUserInfoList().get(0).getGender());
        assertEquals(login, rsp);
    }

    /** As ThriftCodec.encode: the buffer's bytes up to its length. */
    private static ByteBuffer encode(TBase<?, ?> base) throws Exception {
        TMemoryBuffer transport = new TMemoryBuffer(32);
        base.write(new TBinaryProtocol(transport));
        return ByteBuffer.wrap(transport.getArray(), 0, transport.length());
    }

    /**
     * As ThriftCodec.decode: the bytes written into a buffer made as large as they are (libthrift
     * reads no more than that size) and read back into the struct.
     */
    private static <T extends TBase<?, ?>> T decode(byte[] bytes, T base) throws Exception {
        TMemoryBuffer transport = new TMemoryBuffer(bytes.length);
        transport.write(bytes);
        base.read(new TBinaryProtocol(transport));
        return base;
    }

    private static byte[] bytes(ByteBuffer buffer) {
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        return bytes;
    }
}
