// Stand-in for the app's REST server, written for this project: serves every path the app's
// RetrofitService, HttpApiService (base URL and base URL + "connect/") and report download use,
// from in-memory state seeded from stubs/server/seed.json.
package com.brareren.audit2.stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** HTTP front of the stub: routing, Bearer-token check, JSON bodies and error replies. */
public final class StubServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer server;
    private final ExecutorService executor;
    private final Api api;

    private StubServer(HttpServer server, ExecutorService executor, Api api) {
        this.server = server;
        this.executor = executor;
        this.api = api;
    }

    public static StubServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            ExecutorService executor = Executors.newFixedThreadPool(4);
            Api api = new Api(loadSeed(), "http://127.0.0.1:" + http.getAddress().getPort() + "/");
            StubServer stub = new StubServer(http, executor, api);
            http.createContext("/", stub::handle);
            http.setExecutor(executor);
            http.start();
            return stub;
        } catch (IOException e) {
            throw new IllegalStateException("Cannot start the stub server on port " + port, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        StubServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8085);
        System.out.println(stub.baseUrl());
    }

    static JsonObject loadSeed() throws IOException {
        String override = System.getProperty("stub.seed");
        if (override != null) return parse(Files.readString(Path.of(override)));
        try (InputStream in = StubServer.class.getClassLoader().getResourceAsStream("seed.json")) {
            if (in != null) return parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        Path file = Path.of("stubs/server/seed.json");
        if (!Files.exists(file)) file = Path.of("seed.json");
        return parse(Files.readString(file));
    }

    private static JsonObject parse(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }

    /** A reply other than JSON: a file body with its content type. */
    record Blob(String contentType, byte[] bytes) { }

    /** A refused request: HTTP status and the message the app shows. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** What a handler sees of one request. */
    static final class Req {
        final String method;
        final String path;
        final Map<String, String> query;
        final JsonObject body;
        Api.Session session;

        Req(String method, String path, Map<String, String> query, JsonObject body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if (path.startsWith("connect/")) path = path.substring("connect/".length());
            Req req = new Req(ex.getRequestMethod(), path, query(ex.getRequestURI().getRawQuery()), body(ex));
            Object result;
            synchronized (api) {
                if (!path.equals("login") && !path.startsWith("uploads/")) {
                    req.session = api.session(ex.getRequestHeaders().getFirst("Authorization"));
                    if (req.session == null) throw new ApiError(401, "Unauthenticated.");
                }
                result = api.route(req);
            }
            if (result instanceof Blob blob) send(ex, 200, blob.contentType(), blob.bytes());
            else send(ex, 200, "application/json", GSON.toJson((JsonElement) result).getBytes(StandardCharsets.UTF_8));
        } catch (ApiError e) {
            send(ex, e.status, "application/json", error(e.getMessage()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json", error("Server error: " + e));
        } finally {
            ex.close();
        }
    }

    private static byte[] error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("isSuccess", false);
        o.addProperty("message", message);
        return GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return new JsonObject();
        try {
            JsonElement el = JsonParser.parseString(text);
            if (!el.isJsonObject()) throw new ApiError(422, "The request body must be a JSON object.");
            return el.getAsJsonObject();
        } catch (com.google.gson.JsonParseException e) {
            throw new ApiError(422, "The request body is not valid JSON.");
        }
    }
}
