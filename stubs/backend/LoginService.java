package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.qualatec.twlogin.RetCode;
import com.qualatec.twlogin.net.model.base.HeadRsp;
import com.qualatec.twlogin.net.model.base.Req;
import com.qualatec.twlogin.net.model.base.Ret;
import com.qualatec.twlogin.net.model.base.Rsp;
import com.qualatec.twlogin.utils.MD5Utils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the login service the login SDK talks to, which can't be had: PUT /Login/{name}
 * with the SDK's envelope, whose body is Base64 of DES3 (ECB, PKCS5) under the app key. It checks
 * account names and passwords against the {@link BackendState}'s accounts and hands out once
 * tokens, which the stand-in backend then takes for a login.
 */
public class LoginService {
    private static final long WEEK_SECONDS = 7 * 24 * 3600;

    private final Gson gson = new Gson();
    private final BackendState state;
    private final String appKey;
    private final HttpServer server;

    private LoginService(BackendState state, String appKey, int port) throws IOException {
        this.state = state;
        this.appKey = appKey;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/Login/", this::serve);
    }

    /** Starts the service on the loopback port the app's setting names. */
    public static LoginService start(BackendState state, String appKey, int port) throws IOException {
        LoginService service = new LoginService(state, appKey, port);
        service.server.start();
        return service;
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/Login/".length());
        Req req = gson.fromJson(new String(exchange.getRequestBody().readAllBytes(),
                StandardCharsets.UTF_8), Req.class);
        JsonObject body = req.body == null || req.body.isEmpty() ? new JsonObject()
                : gson.fromJson(new String(des3(Cipher.DECRYPT_MODE, appKey,
                        Base64.getMimeDecoder().decode(req.body)), StandardCharsets.UTF_8), JsonObject.class);
        JsonObject reply = new JsonObject();
        int code = answer(name, body, reply);
        Rsp rsp = new Rsp();
        rsp.ret = new Ret();
        rsp.ret.code = code;
        rsp.ret.msg = code == RetCode.RET_OK ? "ok" : "refused";
        rsp.head = new HeadRsp();
        rsp.head.appId = req.head == null ? "" : req.head.appId;
        rsp.head.v = "1.0";
        rsp.body = Base64.getEncoder().encodeToString(
                des3(Cipher.ENCRYPT_MODE, appKey, gson.toJson(reply).getBytes(StandardCharsets.UTF_8)));
        byte[] out = gson.toJson(rsp).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** Fills the reply of one call and returns its code. */
    private int answer(String name, JsonObject body, JsonObject reply) {
        long now = System.currentTimeMillis() / 1000;
        switch (name) {
            case "ping":
                reply.addProperty("IP", "127.0.0.1");
                reply.addProperty("timestamp", now);
                return RetCode.RET_OK;
            case "getAccountId": {
                BackendState.Account account = state.account(body.get("accountName").getAsString());
                if (account == null) {
                    return RetCode.RET_ACCOUNT_NOT_EXIST;
                }
                reply.addProperty("accountId", account.accountId);
                return RetCode.RET_OK;
            }
            case "login": {
                BackendState.Account account = state.account(body.get("accountId").getAsLong());
                if (account == null) {
                    return RetCode.RET_ACCOUNT_NOT_EXIST;
                }
                if (!passwordMatches(account, body.get("pwd").getAsString())) {
                    return RetCode.RET_PWD_ERROR;
                }
                reply.addProperty("onceToken", state.issueOnceToken(account));
                reply.addProperty("refreshToken", UUID.randomUUID().toString());
                reply.addProperty("refreshTokenExpire", now + WEEK_SECONDS);
                reply.addProperty("nickName", state.usersOf(account).get(0).getNickName());
                reply.addProperty("avatar", state.usersOf(account).get(0).getAvatarURL());
                return RetCode.RET_OK;
            }
            case "refreshToken":
                reply.addProperty("refreshToken", UUID.randomUUID().toString());
                reply.addProperty("refreshTokenExpire", now + WEEK_SECONDS);
                return RetCode.RET_OK;
            case "logout":
                return RetCode.RET_OK;
            default:
                return RetCode.RET_PARAMETER_ERROR;
        }
    }

    /**
     * The SDK sends the login's account id and time encrypted under MD5(MD5(password) + account
     * id); only the right password decrypts it to the same account id.
     */
    private boolean passwordMatches(BackendState.Account account, String pwd) {
        String key = MD5Utils.getMD5ofStr(MD5Utils.getMD5ofStr(account.password) + account.accountId);
        byte[] plain = des3(Cipher.DECRYPT_MODE, key, Base64.getMimeDecoder().decode(pwd));
        if (plain == null) {
            return false;
        }
        JsonObject sent = gson.fromJson(new String(plain, StandardCharsets.UTF_8), JsonObject.class);
        return sent.get("accountId").getAsLong() == account.accountId;
    }

    /** DES3 under the key's UTF-8 bytes, zero-padded or cut to 24; null when it fails. */
    private static byte[] des3(int mode, String key, byte[] data) {
        try {
            byte[] keyBytes = new byte[24];
            byte[] raw = key.getBytes(StandardCharsets.UTF_8);
            System.arraycopy(raw, 0, keyBytes, 0, Math.min(raw.length, keyBytes.length));
            Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(keyBytes, "DESede"));
            return cipher.doFinal(data);
        } catch (Exception e) {
            return null;
        }
    }
}
