package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the Aliyun OSS storage the app's images go to, which can't be had: an HTTP server
 * on loopback that keeps the bytes of each object put under its path and serves them back. The
 * OSS SDK finds it through the app's cache setting "ossEndpoint"; it takes a host name there as a
 * domain of the bucket's own, so the path is "/" and the object's key.
 */
public class ObjectStorageServer {
    /** Stored objects by path. */
    public final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final HttpServer server;

    private ObjectStorageServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
    }

    public static ObjectStorageServer start(int port) throws IOException {
        ObjectStorageServer storage = new ObjectStorageServer(port);
        storage.server.start();
        return storage;
    }

    /** The endpoint to give the OSS SDK. */
    public String endpoint() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Every method but PUT reads: a DELETE returns the object and keeps it, where OSS removes it.
     * Request signatures are never checked, where OSS answers 403 to a bad one. A missing key gets
     * an empty 404, where OSS sends an XML NoSuchKey error.
     */
    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] out = new byte[0];
        int status = 200;
        if ("PUT".equals(exchange.getRequestMethod())) {
            byte[] data = exchange.getRequestBody().readAllBytes();
            objects.put(path, data);
            exchange.getResponseHeaders().add("ETag", "\"" + md5(data) + "\"");
        } else if (objects.containsKey(path)) {
            out = objects.get(path);
        } else {
            status = 404;
        }
        exchange.getResponseHeaders().add("x-oss-request-id", Long.toHexString(System.nanoTime()));
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static String md5(byte[] data) {
        try {
            return String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
