/*
 * Runs a JDK HttpServer on loopback, at the port in NetConfig.API_URL, to play the login service
 * under /Login/. It accepts only PUT, decrypts each request's "body" with 3DES under APP_KEY,
 * records the decrypted JSON by path in received, and replies with a ret/head envelope whose body
 * is the encrypted reply. The first test logs in twice: once with success, checking the requests
 * and the saved LoginInfo, and once with loginCode set to 1003, expecting the error code and
 * message. The second test saves two accounts in preferences, the current one with an expired
 * refresh token, and checks that init keeps both in the list and in storage.
 */
package com.qualatec.twlogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.qualatec.cloudcampus.net.BackendConfig;
import com.qualatec.twlogin.net.NetConfig;
import com.qualatec.twlogin.net.TWLoginModel;
import com.qualatec.twlogin.utils.PreferencesHelper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Login through the SDK against a login service on loopback: the account id lookup and the login
 * go out as encrypted PUT bodies, and the encrypted replies become the login result.
 */
@RunWith(RobolectricTestRunner.class)
public class TWLoginManagerTest {
    /** The key the app starts the SDK with; the SDK keeps the first key it encrypts under. */
    private static final String APP_KEY = BackendConfig.APP_KEY;

    private final Gson gson = new Gson();
    /** Decrypted request bodies by path, as the service received them. */
    private final Map<String, JsonObject> received = new ConcurrentHashMap<>();
    /**
     * This field is volatile because the test thread sets it while the server's handler thread
     * reads it, only for /Login/login. A value of 0 means success.
     */
    private volatile int loginCode = 0;
    /**
     * The server is created inside the test and stopped in stopServer(), which skips the stop when
     * the test never got that far.
     */
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void loginSendsEncryptedRequestsAndTakesEncryptedReply() throws Exception {
        // The app points the SDK at the login service of its setting; the service runs there.
        int port = URI.create(NetConfig.API_URL).getPort();
        // Binds to the loopback address at the port the SDK's API_URL names, so the SDK's requests
        // arrive here. A backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // A single context catches every path beginning with /Login/, so answer() branches on the
        // full path.
        server.createContext("/Login/", this::answer);
        server.start();
        // The SDK is started with the same APP_KEY that des3 uses, so both sides encrypt under one
        // key.
        TWLoginManager.init(RuntimeEnvironment.getApplication(), BackendConfig.APP_ID, APP_KEY);

        Object[] result = login();
        assertEquals("success", result[0]);
        // Requests are checked after decryption: the lookup carries the account name, and the
        // login carries 42, the id this server's lookup returned.
        assertEquals("alice", received.get("/Login/getAccountId").get("accountName").getAsString());
        assertEquals(42, received.get("/Login/login").get("accountId").getAsLong());
        // The password only has to arrive as a non-empty string; how it is encoded is not checked.
        assertTrue(received.get("/Login/login").get("pwd").getAsString().length() > 0);
        LoginInfo info = TWLoginManager.getCurrentLoginInfo();
        assertEquals("once-token", info.onceToken);
        assertEquals("refresh-token", info.refreshToken);
        assertEquals(42, info.accountId);
        assertEquals("alice", info.accountName);

        // Only /Login/login reads loginCode, so the lookup still succeeds while the login reply
        // carries 1003 and the message "wrong password".
        loginCode = 1003;
        result = login();
        // On failure, result[0] holds the error code boxed as an Integer, so it equals 1003 rather
        // than "success".
        assertEquals(1003, result[0]);
        assertEquals("wrong password", result[1]);
    }

    @Test
    public void initWithExpiredCurrentTokenKeepsSavedAccounts() {
        // Two accounts are saved; alice, the current one, has a refresh token that expired a day
        // ago.
        long now = System.currentTimeMillis() / 1000;
        LoginInfo alice = savedAccount(7, "alice", now - 86400);
        LoginInfo bob = savedAccount(8, "bob", now + 30 * 86400);
        Context app = RuntimeEnvironment.getApplication();
        // Accounts are saved in their toString() form: the set of all accounts under LOGIN_INFOS,
        // and the current one alone under CURRENT_LOGIN_INFO.
        Set<String> saved = new HashSet<>(Arrays.asList(alice.toString(), bob.toString()));
        PreferencesHelper.setParam(app, TWLoginModel.LOGIN_INFOS, saved);
        PreferencesHelper.setParam(app, TWLoginModel.CURRENT_LOGIN_INFO, alice.toString());

        TWLoginManager.init(app, BackendConfig.APP_ID, APP_KEY);

        List<String> listed = new ArrayList<>();
        for (LoginInfo info : TWLoginManager.getLoginInfos()) {
            listed.add(info.accountName);
        }
        // containsAll allows extra entries, and the message shows the listed names if either
        // account is missing.
        assertTrue("listed " + listed, listed.containsAll(Arrays.asList("alice", "bob")));
        @SuppressWarnings("unchecked")
        Set<String> stored = (Set<String>) PreferencesHelper.getParam(app,
                TWLoginModel.LOGIN_INFOS, new HashSet<String>());
        // The stored set is checked too, so dropping the saved accounts from preferences would
        // fail the test even if the in-memory list kept them.
        assertTrue("stored " + stored, stored.containsAll(saved));
    }

    /**
     * Builds a LoginInfo with only the id, the name, a refresh token made from the name, and its
     * expiry in seconds; every other field keeps its default.
     */
    private static LoginInfo savedAccount(long accountId, String accountName, long expire) {
        LoginInfo info = new LoginInfo();
        info.accountId = accountId;
        info.accountName = accountName;
        info.refreshToken = "refresh-" + accountName;
        info.refreshTokenExpire = expire;
        return info;
    }

    /**
     * Starts a login for a fixed account and password, then polls up to 500 times, 10 ms apart,
     * running the main looper's tasks on each pass, for about 5 s in all, until a listener call
     * fills result[0]. It returns "success", or the error code with its description in result[1],
     * and fails if neither arrived.
     */
    private Object[] login() throws InterruptedException {
        final Object[] result = new Object[2];
        TWLoginManager.login(new ITWLoginListener() {
            @Override
            public void onSuccess(Object ignored) {
                result[0] = "success";
            }

            @Override
            public void onFailure(int errorCode, String errorDesc) {
                result[0] = errorCode;
                result[1] = errorDesc;
            }
        }, "alice", "secret", "");
        for (int i = 0; i < 500 && result[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no login result", result[0]);
        return result;
    }

    private void answer(HttpExchange exchange) throws java.io.IOException {
        String path = exchange.getRequestURI().getPath();
        // Any method other than PUT gets 405 and no body, since a length of -1 sends none.
        if (!"PUT".equals(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(405, -1);
            exchange.close();
            return;
        }
        JsonObject request = gson.fromJson(readAll(exchange.getRequestBody()), JsonObject.class);
        String body = request.get("body").getAsString();
        // An empty body is not decrypted, so nothing is recorded for that path.
        if (!body.isEmpty()) {
            // The request body is decoded with the MIME Base64 decoder, which skips line breaks
            // inside the text; the reply is encoded with the basic encoder.
            byte[] plain = des3(Cipher.DECRYPT_MODE, Base64.getMimeDecoder().decode(body));
            received.put(path, gson.fromJson(new String(plain, StandardCharsets.UTF_8), JsonObject.class));
        }
        JsonObject reply = new JsonObject();
        int code = 0;
        // /Login/ping answers with an IP and the current time in seconds. Any path not listed here
        // gets an empty reply object with code 0.
        if (path.equals("/Login/ping")) {
            reply.addProperty("IP", "127.0.0.1");
            reply.addProperty("timestamp", System.currentTimeMillis() / 1000);
        } else if (path.equals("/Login/getAccountId")) {
            reply.addProperty("accountId", 42);
        } else if (path.equals("/Login/login")) {
            code = loginCode;
            reply.addProperty("onceToken", "once-token");
            reply.addProperty("refreshToken", "refresh-token");
            // The refresh token's expiry is set thirty days from now, in seconds, so the saved
            // login has not expired.
            reply.addProperty("refreshTokenExpire", System.currentTimeMillis() / 1000 + 30 * 86400);
            reply.addProperty("nickName", "Alice");
        }
        JsonObject rsp = new JsonObject();
        JsonObject ret = new JsonObject();
        ret.addProperty("code", code);
        // Any non-zero code comes with the message "wrong password", which the failure case reads
        // back.
        ret.addProperty("msg", code == 0 ? "ok" : "wrong password");
        rsp.add("ret", ret);
        JsonObject head = new JsonObject();
        head.addProperty("appId", BackendConfig.APP_ID);
        head.addProperty("v", "1.0");
        rsp.add("head", head);
        // Only the inner reply is encrypted; ret and head travel in clear.
        byte[] encrypted = des3(Cipher.ENCRYPT_MODE, gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        rsp.addProperty("body", Base64.getEncoder().encodeToString(encrypted));
        byte[] out = gson.toJson(rsp).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=UTF-8");
        // The body's length is known in advance, so it is sent as the exact response length.
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /**
     * The 3DES key is APP_KEY's UTF-8 bytes cut to 24 or padded with zeros up to 24; for example,
     * a 16-byte key leaves key bytes 16 to 23 at zero. ECB with PKCS5 padding serves both
     * directions. Any failure is rethrown as IllegalStateException, so callers need not declare
     * checked crypto exceptions.
     */
    private static byte[] des3(int mode, byte[] data) {
        try {
            byte[] key = new byte[24];
            byte[] appKey = APP_KEY.getBytes(StandardCharsets.UTF_8);
            System.arraycopy(appKey, 0, key, 0, Math.min(appKey.length, key.length));
            Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(key, "DESede"));
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Reads the stream to its end and decodes the bytes as UTF-8.
     */
    private static String readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        in.transferTo(buffer);
        return buffer.toString(StandardCharsets.UTF_8);
    }
}
