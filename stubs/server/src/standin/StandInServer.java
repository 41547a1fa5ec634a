// Stand-in for the app's back-end, which can't be had here: a small working server on the JDK's
// HTTP server, serving the endpoints the app calls from its own data (data.json), with state kept
// in memory while it runs.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class StandInServer {
    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** Answers one request; the result is sent as JSON, or as a PNG picture when it is a byte[]. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** An error answer with its HTTP status. */
    public static class HttpError extends Exception {
        final int status;

        public HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> form;
        public final String body;
        /** The body as sent (a multipart upload's file is not text). */
        public final byte[] rawBody;
        public final Headers headers;

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath();
            query = parse(exchange.getRequestURI().getRawQuery());
            try (InputStream in = exchange.getRequestBody()) {
                rawBody = in.readAllBytes();
            }
            body = new String(rawBody, StandardCharsets.UTF_8);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            form = type != null && type.startsWith("application/x-www-form-urlencoded") ? parse(body) : Map.of();
            headers = exchange.getRequestHeaders();
        }

        /** A query or form parameter, or "" when absent. */
        public String param(String name) {
            return query.getOrDefault(name, form.getOrDefault(name, ""));
        }

        /** The page asked for ("page", 1 for the first); anything else is a bad request. */
        public int page() throws HttpError {
            try {
                int page = Integer.parseInt(param("page"));
                if (page >= 1) return page;
            } catch (NumberFormatException e) {
                // reported below
            }
            throw new HttpError(400, "bad page " + param("page"));
        }
    }

    /** The server's data, as loaded from data.json and changed by the requests since. */
    public final JsonObject data;
    private final HttpServer http;
    private final Map<String, Handler> routes = new LinkedHashMap<>();

    public StandInServer(int port, JsonObject data) throws IOException {
        this.data = data;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        // each exchange on its own thread: one a client leaves open holds up no other
        http.setExecutor(Executors.newCachedThreadPool());
        AppEndpoints.register(this);
        UserGrowEndpoints.register(this);
        CommonEndpoints.register(this);
        WelcomeEndpoints.register(this);
        ZhengWuEndpoints.register(this);
        PushEndpoints.register(this);
        NewsEndpoints.register(this);
        AccountEndpoints.register(this);
        SearchEndpoints.register(this);
        VideoEndpoints.register(this);
        NewsDetailEndpoints.register(this);
        CommentEndpoints.register(this);
        XinHuNanHaoEndpoints.register(this);
        WitnessEndpoints.register(this);
        ZhuantiEndpoints.register(this);
    }

    /** Starts a server on the port (0: a free one) with the data of the file. */
    public static StandInServer start(int port, String dataFile) throws IOException {
        JsonObject data = JsonParser.parseString(Files.readString(Paths.get(dataFile))).getAsJsonObject();
        StandInServer server = new StandInServer(port, data);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Serves path (without the leading "/") for the method, GET or POST. */
    public void route(String method, String path, Handler handler) {
        routes.put(method + " /" + path, handler);
    }

    /** The app's success envelope around the data. */
    public static Map<String, Object> ok(Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("state_code", 1);
        answer.put("statecode", 1);
        answer.put("error_id", 0);
        answer.put("message", "success");
        answer.put("data", data);
        return answer;
    }

    /** The items of a page (1 for the first) of the given size. */
    public static <T> List<T> page(List<T> items, int page, int size) {
        return items.subList(Math.min((page - 1) * size, items.size()), Math.min(page * size, items.size()));
    }

    /** The app's error envelope: no success state, the error id and its message. */
    public static Map<String, Object> fail(int errorId, String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("state_code", 0);
        answer.put("statecode", 0);
        answer.put("error_id", errorId);
        answer.put("message", message);
        return answer;
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        String answer;
        byte[] picture = null;
        try {
            Request request = new Request(exchange);
            Handler handler = routes.get(request.method + " " + request.path);
            if (handler == null) throw new HttpError(404, "no such endpoint: " + request.method + " " + request.path);
            Object result;
            synchronized (this) {
                result = handler.handle(request);
            }
            if (result instanceof byte[]) picture = (byte[]) result;
            answer = result instanceof String ? (String) result : picture != null ? "" : GSON.toJson(result);
        } catch (HttpError e) {
            status = e.status;
            answer = GSON.toJson(fail(status, e.getMessage()));
        } catch (Exception e) {
            status = 500;
            answer = GSON.toJson(fail(500, String.valueOf(e)));
        }
        byte[] bytes = picture != null ? picture : answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", picture != null ? "image/png" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parse(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String key = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            map.put(key, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8700,
                args.length > 1 ? args[1] : "stubs/server/data.json");
        System.out.println("stand-in server on http://127.0.0.1:" + server.port() + "/");
    }
}
