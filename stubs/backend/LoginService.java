package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.qualatec.twlogin.RetCode;
import com.qualatec.twlogin.net.model.base.HeadRsp;
import com.qualatec.twlogin.net.model.base.Req;
import com.qualatec.twlogin.net.model.base.Ret;
import com.qualatec.twlogin.net.model.base.Rsp;
import com.qualatec.thrift.cloudcampus.UserInfo;
import com.qualatec.twlogin.utils.MD5Utils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the login service the login SDK talks to, which can't be had: PUT /Login/{name}
 * with the SDK's envelope, whose body is Base64 of DES3 (ECB, PKCS5) under the app key. It checks
 * account names and passwords against the {@link BackendState}'s accounts and hands out once
 * tokens, which the stand-in backend then takes for a login. After three wrong passwords in a row
 * a login needs the code of a picture it sends; SMS codes go to a phone number (kept for the
 * phone's owner to read) and let a phone register an account or reset its password.
 */
public class LoginService {
    private static final long WEEK_SECONDS = 7 * 24 * 3600;
    /** Wrong passwords in a row after which a login needs the picture's code. */
    private static final int FAILURES_BEFORE_CAPTCHA = 3;

    private final SecureRandom random = new SecureRandom();
    /** Password hashes set since start (registered, reset or changed), by account id. */
    private final Map<Long, String> passwordHashes = new ConcurrentHashMap<>();
    private final Map<Long, String> registeredNickNames = new ConcurrentHashMap<>();
    private final Map<Long, Integer> failures = new ConcurrentHashMap<>();
    /** The codes of the pictures handed out, by validate session. */
    private final Map<String, String> captchas = new ConcurrentHashMap<>();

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

    /** The code the picture of this validate session shows, as the user reads it. */
    public String captchaCode(String validateSession) {
        return captchas.get(validateSession);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/Login/".length());
        Req req = gson.fromJson(new String(exchange.getRequestBody().readAllBytes(),
                StandardCharsets.UTF_8), Req.class);
        JsonObject body = req.body == null || req.body.isEmpty() ? new JsonObject()
                : gson.fromJson(new String(des3(Cipher.DECRYPT_MODE, appKey,
                        Base64.getMimeDecoder().decode(req.body)), StandardCharsets.UTF_8), JsonObject.class);
        JsonObject reply = new JsonObject();
        int code;
        synchronized (this) {
            code = answer(name, body, reply);
        }
        Rsp rsp = new Rsp();
        rsp.ret = new Ret();
        rsp.ret.code = code;
        rsp.ret.msg = code == RetCode.RET_OK ? "ok" : "refused";
        rsp.head = new HeadRsp();
        rsp.head.appId = req.head == null ? "" : req.head.appId;
        rsp.head.v = "1.0";
        rsp.body = reply.entrySet().isEmpty() ? "" : Base64.getEncoder().encodeToString(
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
                if (failures.getOrDefault(account.accountId, 0) >= FAILURES_BEFORE_CAPTCHA
                        && !captchaMatches(body)) {
                    newCaptcha(reply);
                    return isEmpty(body, "validateCode") ? RetCode.RET_NEED_VALIDATE_CODE
                            : RetCode.RET_VALIDATE_CODE_ERROR;
                }
                if (!passwordMatches(account, body.get("pwd").getAsString())) {
                    int count = failures.merge(account.accountId, 1, Integer::sum);
                    if (count >= FAILURES_BEFORE_CAPTCHA) {
                        newCaptcha(reply);
                        return RetCode.RET_NEED_VALIDATE_CODE;
                    }
                    return RetCode.RET_PWD_ERROR;
                }
                failures.remove(account.accountId);
                List<UserInfo> users = state.usersOf(account);
                reply.addProperty("onceToken", state.issueOnceToken(account));
                reply.addProperty("refreshToken", UUID.randomUUID().toString());
                reply.addProperty("refreshTokenExpire", now + WEEK_SECONDS);
                reply.addProperty("nickName", users.isEmpty()
                        ? registeredNickNames.get(account.accountId) : users.get(0).getNickName());
                reply.addProperty("avatar", users.isEmpty() ? "" : users.get(0).getAvatarURL());
                return RetCode.RET_OK;
            }
            case "refreshValidate":
                if (!isEmpty(body, "validateSession")) {
                    captchas.remove(body.get("validateSession").getAsString());
                }
                newCaptcha(reply);
                return RetCode.RET_OK;
            case "getSMSValidateCode":
                state.sendSmsCode(body.get("mobilePhone").getAsString());
                return RetCode.RET_OK;
            case "registerByPhone": {
                String phone = body.get("mobilePhone").getAsString();
                if (!smsMatches(body)) {
                    return RetCode.RET_VALIDATE_CODE_ERROR;
                }
                if (accountOfPhone(phone) != null) {
                    return RetCode.RET_ACCOUNT_ALREADY_EXIST;
                }
                BackendState.Account account = new BackendState.Account();
                account.accountName = phone;
                for (BackendState.Account other : state.accounts) {
                    account.accountId = Math.max(account.accountId, other.accountId + 1);
                }
                passwordHashes.put(account.accountId, body.get("newPwd").getAsString());
                registeredNickNames.put(account.accountId, body.get("nickName").getAsString());
                state.accounts.add(account);
                reply.addProperty("accountId", account.accountId);
                return RetCode.RET_OK;
            }
            case "resetPwd": {
                BackendState.Account account = accountOfPhone(body.get("mobilePhone").getAsString());
                if (account == null) {
                    return RetCode.RET_ACCOUNT_NOT_EXIST;
                }
                if (!smsMatches(body)) {
                    return RetCode.RET_VALIDATE_CODE_ERROR;
                }
                passwordHashes.put(account.accountId, body.get("newPwd").getAsString());
                return RetCode.RET_OK;
            }
            case "changePwd": {
                BackendState.Account account = state.account(body.get("accountId").getAsLong());
                if (account == null) {
                    return RetCode.RET_ACCOUNT_NOT_EXIST;
                }
                if (!passwordMatches(account, body.get("pwd").getAsString())) {
                    return RetCode.RET_PWD_ERROR;
                }
                passwordHashes.put(account.accountId, body.get("newPwd").getAsString());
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
        String hash = passwordHashes.get(account.accountId);
        if (hash == null) {
            hash = MD5Utils.getMD5ofStr(account.password);
        }
        String key = MD5Utils.getMD5ofStr(hash + account.accountId);
        byte[] plain = des3(Cipher.DECRYPT_MODE, key, Base64.getMimeDecoder().decode(pwd));
        if (plain == null) {
            return false;
        }
        JsonObject sent = gson.fromJson(new String(plain, StandardCharsets.UTF_8), JsonObject.class);
        return sent.get("accountId").getAsLong() == account.accountId;
    }

    /** The account named by this phone number, or whose user has it as mobile phone. */
    private BackendState.Account accountOfPhone(String phone) {
        for (BackendState.Account account : state.accounts) {
            if (phone.equals(account.accountName)) {
                return account;
            }
            for (UserInfo user : state.usersOf(account)) {
                if (phone.equals(user.getMobilePhone())) {
                    return account;
                }
            }
        }
        return null;
    }

    /** The SMS code is the one sent to the phone; it is used up. */
    private boolean smsMatches(JsonObject body) {
        return state.useSmsCode(body.get("mobilePhone").getAsString(),
                body.get("validateCode").getAsString());
    }

    /** The code typed is the one of the picture of the session sent; the picture is used up. */
    private boolean captchaMatches(JsonObject body) {
        if (isEmpty(body, "validateSession") || isEmpty(body, "validateCode")) {
            return false;
        }
        String code = captchas.remove(body.get("validateSession").getAsString());
        return code != null && code.equalsIgnoreCase(body.get("validateCode").getAsString());
    }

    private static boolean isEmpty(JsonObject body, String member) {
        return body.get(member) == null || body.get(member).isJsonNull()
                || body.get(member).getAsString().isEmpty();
    }

    /**
     * A new picture code under a new validate session; the picture is a PNG with one light bar
     * per digit, shorter the larger the digit (the user reads the code off it).
     */
    private void newCaptcha(JsonObject reply) {
        String code = String.format("%04d", random.nextInt(10000));
        String session = UUID.randomUUID().toString();
        captchas.put(session, code);
        BufferedImage image = new BufferedImage(40, 10, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < code.length(); i++) {
            for (int y = 0; y < 10 - (code.charAt(i) - '0'); y++) {
                image.setRGB(i * 10 + 4, y, 0xffffff);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        reply.addProperty("validatePic", Base64.getEncoder().encodeToString(png.toByteArray()));
        reply.addProperty("validateSession", session);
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
