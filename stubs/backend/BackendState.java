/*
 * Loads seed.json once in the constructor into accounts, users and classes. Tokens are then
 * tracked in maps keyed by token: a once token is removed when redeemed, but session and refresh
 * tokens are never removed, so each stays valid while this state lives. Account lookups are linear
 * scans, and usersOf skips ids that have no user row.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.qualatec.thrift.cloudcampus.ClassInfo;
import com.qualatec.thrift.cloudcampus.UserInfo;
import com.qualatec.thrift.plugin.Count;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * What the stand-in backend and login service know, kept in memory: the school's accounts, users
 * and classes from the seed file (backend/seed.json), and the sessions handed out since start.
 * Each area keeps its own rows; the seed's other sections are read by the area that owns them.
 */
public class BackendState {
    /** An account at the login service: its name, password and the users it may log in as. */
    public static class Account {
        public String accountName;
        public String password;
        public long accountId;
        public List<Long> userIds = new ArrayList<>();
    }

    private static final Gson GSON = new Gson();
    private final JsonObject seed;
    public final List<Account> accounts = new ArrayList<>();
    public final Map<Long, UserInfo> users = new ConcurrentHashMap<>();
    public final Map<Long, ClassInfo> classes = new ConcurrentHashMap<>();
    /** Once tokens the login service issued, by token: the account they log in. */
    private final Map<String, Long> onceTokens = new ConcurrentHashMap<>();
    /** Session and refresh tokens the backend issued: the account they belong to. */
    private final Map<String, Long> sessions = new ConcurrentHashMap<>();
    private final Map<String, Long> refreshTokens = new ConcurrentHashMap<>();
    /** The last SMS code sent to each phone number, as the phone's owner reads it. */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** Each user's badge counts by key: the home tab's, the lesson tab's and the feed's. */
    private final Map<Long, Map<String, Count>> counts = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    public BackendState() {
        seed = readSeed("seed.json");
        accounts.addAll(seedList("accounts", Account.class));
        for (UserInfo user : seedList("users", UserInfo.class)) {
            users.put(user.getUserId(), user);
        }
        for (ClassInfo classInfo : seedList("classes", ClassInfo.class)) {
            classes.put(classInfo.getClassId(), classInfo);
        }
    }

    /** A seed file of the backend's, beside seed.json (an area may keep its rows in its own). */
    public static JsonObject readSeed(String file) {
        try (Reader reader = new InputStreamReader(
                BackendState.class.getResourceAsStream("/backend/" + file), StandardCharsets.UTF_8)) {
            return GSON.fromJson(reader, JsonObject.class);
        } catch (java.io.IOException | NullPointerException e) {
            throw new IllegalStateException("backend seed " + file + " unreadable", e);
        }
    }

    /** The rows of one section of seed.json, as the given type; none when it is absent. */
    public <T> List<T> seedList(String section, Class<T> type) {
        return seedList(seed, section, type);
    }

    /** The rows of one section of a seed file's content, as the given type. */
    public <T> List<T> seedList(JsonObject seed, String section, Class<T> type) {
        List<T> rows = new ArrayList<>();
        JsonElement element = seed.get(section);
        if (element != null) {
            JsonArray array = element.getAsJsonArray();
            for (JsonElement row : array) {
                rows.add(GSON.fromJson(row, type));
            }
        }
        return rows;
    }

    /** The user's badge counts by key, which the server raises, answers and clears. */
    public Map<String, Count> countsOf(long userId) {
        return counts.computeIfAbsent(userId, id -> new ConcurrentHashMap<>());
    }

    /** Sends a new six-digit SMS code to the phone number. */
    public void sendSmsCode(String phone) {
        smsCodes.put(phone, String.format("%06d", random.nextInt(1000000)));
    }

    /** Whether the code is the one last sent to the phone; a matching code is used up. */
    public boolean useSmsCode(String phone, String code) {
        return smsCodes.remove(phone, code);
    }

    public Account account(String accountName) {
        for (Account account : accounts) {
            if (account.accountName.equals(accountName)) {
                return account;
            }
        }
        return null;
    }

    public Account account(long accountId) {
        for (Account account : accounts) {
            if (account.accountId == accountId) {
                return account;
            }
        }
        return null;
    }

    public String issueOnceToken(Account account) {
        String token = UUID.randomUUID().toString();
        onceTokens.put(token, account.accountId);
        return token;
    }

    /** The account a once token logs in; the token is used up. */
    public Account redeemOnceToken(String token) {
        Long accountId = token == null ? null : onceTokens.remove(token);
        return accountId == null ? null : account(accountId);
    }

    /** Opens a session for the account: index 0 is the session token, 1 the refresh token. */
    public String[] openSession(Account account) {
        String token = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        sessions.put(token, account.accountId);
        refreshTokens.put(refresh, account.accountId);
        return new String[]{token, refresh};
    }

    public Account sessionAccount(String token) {
        Long accountId = token == null ? null : sessions.get(token);
        return accountId == null ? null : account(accountId);
    }

    public Account refreshAccount(String refreshToken) {
        Long accountId = refreshToken == null ? null : refreshTokens.get(refreshToken);
        return accountId == null ? null : account(accountId);
    }

    /** The users an account may log in as, in the account's order. */
    public List<UserInfo> usersOf(Account account) {
        List<UserInfo> list = new ArrayList<>();
        for (long userId : account.userIds) {
            UserInfo user = users.get(userId);
            if (user != null) {
                list.add(user);
            }
        }
        return list;
    }
}
