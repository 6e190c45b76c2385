/*
 * Each HTTP exchange is decoded through PayloadCodec and then ThriftCodec, and is routed by the
 * header's request name to the handler registered with on. It is always answered with HTTP 200.
 * The Response result holds RetCode_Ok, or a BackendError's code and message, and an unknown name
 * becomes RetCode_InvalidCmd. Every area registers in the constructor, before the server starts.
 */
package backend;

import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.cloudcampus.net.codec.PayloadCodec;
import com.qualatec.thrift.common.Header;
import com.qualatec.thrift.common.Request;
import com.qualatec.thrift.common.Response;
import com.qualatec.thrift.common.Result;
import com.qualatec.thrift.common.RetCode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.thrift.TBase;

/**
 * Stand-in for the app's backend server, which can't be had: an HTTP server on loopback that
 * takes the app's framed, binary-encoded common.Request, answers it from the in-memory
 * {@link BackendState} by the request's name, and sends back a Response that echoes the request's
 * name and id. Each area registers the handlers of the request names it serves.
 */
public class BackendServer {
    /** Answers one request name: the body of the reply, or a BackendError. */
    public interface Handler {
        TBase handle(Call call) throws BackendError;
    }

    public final BackendState state;
    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    /** The area services that other areas or tests call on, by class. */
    private final Map<Class<?>, Object> services = new ConcurrentHashMap<>();
    private final HttpServer server;

    private BackendServer(BackendState state, int port) throws IOException {
        this.state = state;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        AccountService.register(this);
        HomeworkService.register(this);
        ProfileService.register(this);
        FeedService.register(this);
        AccountExtraService.register(this);
        NewsService.register(this);
        ScoreService.register(this);
        GardenService.register(this);
        ConfigService.register(this);
        NoticeService.register(this);
        BehaviorService.register(this);
    }

    /** Starts a server on a free loopback port with the seed's state. */
    public static BackendServer start() throws IOException {
        return start(0);
    }

    /** Starts a server on the loopback port (0: a free one) with the seed's state. */
    public static BackendServer start(int port) throws IOException {
        BackendServer backend = new BackendServer(new BackendState(), port);
        backend.server.start();
        return backend;
    }

    /** The address to give the app (BackendConfig.setServerAddress). */
    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void on(String requestName, Handler handler) {
        handlers.put(requestName, handler);
    }

    /** Keeps an area's service for {@link #service}. */
    void keep(Object service) {
        services.put(service.getClass(), service);
    }

    /** The area service of that class this server keeps. */
    <T> T service(Class<T> type) {
        return type.cast(services.get(type));
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        byte[] bytes = exchange.getRequestBody().readAllBytes();
        Request request = ThriftCodec.decode(PayloadCodec.getInstance().decode(bytes), Request.class);
        Call call = new Call(state, request);
        Response response = new Response();
        response.header = new Header()
                .setRequestName(request.getHeader().getRequestName())
                .setRequestId(request.getHeader().getRequestId())
                .setExt(call.replyExt);
        Handler handler = handlers.get(request.getHeader().getRequestName());
        try {
            if (handler == null) {
                throw new BackendError(RetCode.RetCode_InvalidCmd,
                        "unknown request " + request.getHeader().getRequestName());
            }
            response.body = ThriftCodec.encode(handler.handle(call));
            response.result = new Result().setRetCode(RetCode.RetCode_Ok).setMsg("");
        } catch (BackendError e) {
            response.result = new Result().setRetCode(e.code).setMsg(e.getMessage());
        }
        ByteBuffer encoded = ThriftCodec.encode(response);
        byte[] plain = new byte[encoded.remaining()];
        encoded.get(plain);
        byte[] out = PayloadCodec.getInstance().encode(plain);
        exchange.getResponseHeaders().add("Content-Type", "application/x-thrift");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }
}
