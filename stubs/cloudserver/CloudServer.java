package cloudserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Stand-in for the Arg cloud (a server that commands other machines, so it is not rebuilt): a
 * small HTTP server on 127.0.0.1 that keeps its state in memory and answers the endpoints that
 * the SDK com.dorrovo.argracesdk calls, in the envelope the SDK parses:
 * {"code":200,"msg":"success","object":data}. Errors carry the cloud's error code instead of 200.
 *
 * Routes are added with {@link #route}; each area registers its own in a class beside this one
 * (AccountRoutes, ...), called from the constructor.
 *
 * {@link #startForSdk()} starts it on a free port and sets the system property "arg.cloud.url",
 * which makes ArgSystemUtils hand this server's address to the SDK instead of the fixed ones.
 * The push web socket is served on the same port (PushSocket, in front of the HTTP server).
 * Run alone: java cloudserver.CloudServer [port].
 */
public class CloudServer {

    /** Answers one request; the returned object becomes the envelope's "object". */
    public interface Route {
        Object handle(Call call) throws CloudError;
    }

    /** A refusal with the cloud's error code. */
    public static class CloudError extends Exception {
        public final int code;

        public CloudError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: its path, its query, form or JSON fields, and the account its token names. */
    public static class Call {
        public final String method;
        public final String path;
        public final Map<String, String> params;
        public final Map<String, String> headers;
        public final byte[] body;
        public String account;
        /** HTTP status of the answer; the SDK's API always gets 200 and reads the code instead. */
        public int status = 200;

        Call(String method, String path, Map<String, String> params, Map<String, String> headers, byte[] body) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.headers = headers;
            this.body = body;
        }

        public String param(String name) {
            return params.get(name);
        }

        public String require(String name) throws CloudError {
            String value = params.get(name);
            if (value == null || value.isEmpty()) {
                throw new CloudError(CODE_DATA_ERROR, "missing " + name);
            }
            return value;
        }
    }

    /** A route's answer that is sent as it is, without the envelope. */
    public static class RawJson {
        public final Object json;

        public RawJson(Object json) {
            this.json = json;
        }
    }

    public static final int CODE_OK = 200;
    public static final int CODE_DATA_ERROR = 400;
    public static final int CODE_TOKEN_INVALID = 1003;

    private static class Entry {
        final Route route;
        final boolean needsToken;

        Entry(Route route, boolean needsToken) {
            this.route = route;
            this.needsToken = needsToken;
        }
    }

    private final Map<String, Entry> routes = new ConcurrentHashMap<>();
    private final Map<String, Entry> prefixRoutes = new ConcurrentHashMap<>();
    /** Access token to account name. */
    public final Map<String, String> tokens = new ConcurrentHashMap<>();
    public final Gson gson = new Gson();
    public final AccountRoutes accounts;
    public final OssRoutes oss;
    /** Files served as they are (not in the envelope), by path: panel packages, pages (.html) and the like. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    public final ProductUiRoutes productUi;
    public final PairingRoutes pairing;
    public final HouseRoutes houses;
    public final DeviceRoutes devices;
    public final MeshRoutes mesh;
    public final SceneRoutes scenes;
    public final MessageRoutes messages;
    public final IrRoutes ir;
    public final PanelRoutes panel;
    /** The port the app reaches: the push web socket, in front of the HTTP server. */
    public PushSocket push;
    private HttpServer server;

    public CloudServer() {
        accounts = new AccountRoutes(this);
        oss = new OssRoutes(this);
        productUi = new ProductUiRoutes(this);
        mesh = new MeshRoutes(this);
        houses = new HouseRoutes(this);
        pairing = new PairingRoutes(this);
        devices = new DeviceRoutes(this);
        new WeatherRoutes(this);
        scenes = new SceneRoutes(this);
        new CameraRoutes(this);
        messages = new MessageRoutes(this);
        ir = new IrRoutes(this);
        panel = new PanelRoutes(this);
    }

    /**
     * Adds or replaces the route for a path (with or without its leading '/'). A route that needs a
     * token is refused with 1003 unless the request's accessToken is one this server issued.
     */
    public void route(String path, boolean needsToken, Route route) {
        routes.put(normalize(path), new Entry(route, needsToken));
    }

    /** As route, for every path under the prefix. */
    public void routePrefix(String prefix, boolean needsToken, Route route) {
        prefixRoutes.put(normalize(prefix), new Entry(route, needsToken));
    }

    private static String normalize(String path) {
        return path.startsWith("/") ? path : "/" + path;
    }

    public String issueToken(String account) {
        String token = java.util.UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, account);
        return token;
    }

    public synchronized CloudServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "cloud-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        push = new PushSocket(this, port, server.getAddress().getPort());
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            push.stop();
            server.stop(0);
            server = null;
        }
    }

    public String url() {
        return "http://127.0.0.1:" + push.port() + "/";
    }

    /** Starts on a free port and points the SDK's base URLs at it. */
    public static CloudServer startForSdk() throws IOException {
        CloudServer cloud = new CloudServer().start(0);
        System.setProperty("arg.cloud.url", cloud.url());
        return cloud;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] file = files.get(path);
        if (file != null) {
            exchange.getResponseHeaders().set("Content-Type", path.endsWith(".html") ? "text/html;charset=UTF-8" : "application/zip");
            if ("HEAD".equals(exchange.getRequestMethod())) {
                // a download client asks the size by HEAD; the JDK server drops the length there unless it is set here
                exchange.getResponseHeaders().set("Content-Length", String.valueOf(file.length));
                exchange.sendResponseHeaders(200, -1);
                exchange.close();
                return;
            }
            exchange.sendResponseHeaders(200, file.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(file);
            }
            return;
        }
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        byte[] raw = readBody(exchange.getRequestBody());
        String body = new String(raw, StandardCharsets.UTF_8);
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.contains("json")) {
            JsonElement json = JsonParser.parseString(body.isEmpty() ? "{}" : body);
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                    params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
            }
        } else if (contentType == null || contentType.contains("form")) {
            parseForm(body, params);
        }
        Map<String, String> headers = new HashMap<>();
        for (Map.Entry<String, java.util.List<String>> h : exchange.getRequestHeaders().entrySet()) {
            headers.put(h.getKey().toLowerCase(java.util.Locale.ROOT), h.getValue().get(0));
        }
        Call call = new Call(exchange.getRequestMethod(), path, params, headers, raw);
        JsonObject envelope = new JsonObject();
        int status = 200;
        Entry entry = routes.get(path);
        for (Map.Entry<String, Entry> prefix : prefixRoutes.entrySet()) {
            if (entry == null && path.startsWith(prefix.getKey())) {
                entry = prefix.getValue();
            }
        }
        String answer = null;
        try {
            if (entry == null) {
                status = 404;
                throw new CloudError(404, "no route " + path);
            }
            String token = params.containsKey("accessToken") ? params.get("accessToken") : headers.get("accesstoken");
            call.account = token == null ? null : tokens.get(token);
            if (entry.needsToken && call.account == null) {
                throw new CloudError(CODE_TOKEN_INVALID, "token invalid");
            }
            Object data;
            synchronized (this) {
                data = entry.route.handle(call);
            }
            if (data instanceof RawJson) {
                answer = gson.toJson(((RawJson) data).json);
            }
            envelope.addProperty("code", CODE_OK);
            envelope.addProperty("msg", "success");
            if (data != null) {
                envelope.add("object", gson.toJsonTree(data));
            }
        } catch (CloudError e) {
            status = call.status != 200 ? call.status : status;
            envelope.addProperty("code", e.code);
            envelope.addProperty("msg", e.getMessage());
            envelope.addProperty("errmsg", e.getMessage());
        } catch (RuntimeException e) {
            envelope.addProperty("code", 500);
            envelope.addProperty("msg", String.valueOf(e));
        }
        byte[] out = (answer != null ? answer : envelope.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readBody(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toByteArray();
    }

    private static void parseForm(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(key, value);
        }
    }

    public static void main(String[] args) throws Exception {
        CloudServer cloud = new CloudServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("cloud stand-in at " + cloud.url());
        Thread.currentThread().join();
    }
}
