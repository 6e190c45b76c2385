package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the bug reporter's report server (the Bugtags service), which can't be had: an
 * HTTP server on loopback for the calls of the reporter's RestClient. POST issues, a multipart
 * form with the report's JSON ("issue": screenshot path, tags, app, device, logs and user steps)
 * and its screenshot file, keeps the report; POST login checks an e-mail and password against
 * the project's members (backend/seed-reports.json) and hands out a token; GET project answers
 * the members for that token. The app finds it through its setting R.string.report_server_url.
 */
public class ReportServer {
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");

    /** One report as the server took it. */
    public static class Report {
        public final String appKey;
        /** The signed-in member who sent it; null when nobody was signed in. */
        public final String memberId;
        /** The report's JSON, as the reporter wrote it. */
        public final String issue;
        public final byte[] screenshot;

        Report(String appKey, String memberId, String issue, byte[] screenshot) {
            this.appKey = appKey;
            this.memberId = memberId;
            this.issue = issue;
            this.screenshot = screenshot;
        }
    }

    public final List<Report> reports = new CopyOnWriteArrayList<>();
    private final JsonArray members;
    /** Members signed in, by the token handed out. */
    private final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();
    private final HttpServer server;

    private ReportServer(int port) throws IOException {
        members = BackendState.readSeed("seed-reports.json").getAsJsonArray("members");
        server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
    }

    /** Starts the server on the loopback port the app's setting names. */
    public static ReportServer start(int port) throws IOException {
        ReportServer reportServer = new ReportServer(port);
        reportServer.server.start();
        return reportServer;
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = exchange.getRequestBody().readAllBytes();
        JsonObject member = sessions.get(String.valueOf(
                exchange.getRequestHeaders().getFirst("X-Token")));
        JsonObject reply = new JsonObject();
        int status = 200;
        if (path.endsWith("/issues") && "POST".equals(exchange.getRequestMethod())) {
            Map<String, byte[]> parts = parts(body,
                    exchange.getRequestHeaders().getFirst("Content-Type"));
            reports.add(new Report(exchange.getRequestHeaders().getFirst("X-App-Key"),
                    member == null ? null : member.get("id").getAsString(),
                    new String(parts.get("issue"), StandardCharsets.UTF_8),
                    parts.get("screenshot")));
            reply.addProperty("id", reports.size());
        } else if (path.endsWith("/login") && "POST".equals(exchange.getRequestMethod())) {
            Map<String, String> form = new HashMap<>();
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                String[] kv = pair.split("=", 2);
                form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length < 2 ? "" : URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
            status = 401;
            for (JsonElement row : members) {
                JsonObject candidate = row.getAsJsonObject();
                if (candidate.get("email").getAsString().equals(form.get("email"))
                        && candidate.get("password").getAsString().equals(form.get("password"))) {
                    String token = UUID.randomUUID().toString();
                    sessions.put(token, candidate);
                    reply.addProperty("token", token);
                    reply.add("user", user(candidate));
                    status = 200;
                }
            }
        } else if (path.endsWith("/project") && member != null) {
            JsonArray users = new JsonArray();
            for (JsonElement row : members) {
                users.add(user(row.getAsJsonObject()));
            }
            reply.add("members", users);
        } else {
            status = member == null && path.endsWith("/project") ? 401 : 404;
        }
        byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** A member as the reporter shows it: id, nickname and avatar. */
    private static JsonObject user(JsonObject member) {
        JsonObject user = new JsonObject();
        for (String key : new String[] {"id", "nickname", "avatar"}) {
            user.add(key, member.get(key));
        }
        return user;
    }

    /** The parts of a multipart/form-data body by name. */
    private static Map<String, byte[]> parts(byte[] body, String contentType) {
        Map<String, byte[]> parts = new HashMap<>();
        byte[] boundary = ("--" + contentType.substring(contentType.indexOf("boundary=") + 9))
                .getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, boundary, 0);
        while (at >= 0) {
            int headersEnd = indexOf(body, blank, at);
            int next = indexOf(body, boundary, at + boundary.length);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            Matcher name = NAME.matcher(new String(body, at, headersEnd - at,
                    StandardCharsets.ISO_8859_1));
            if (name.find()) {
                // The part's content ends with the line break before the next boundary.
                parts.put(name.group(1), Arrays.copyOfRange(body, headersEnd + 4, next - 2));
            }
            at = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        for (int i = from; i <= data.length - what.length; i++) {
            if (Arrays.equals(data, i, i + what.length, what, 0, what.length)) {
                return i;
            }
        }
        return -1;
    }
}
