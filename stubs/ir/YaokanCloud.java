/*
 * Routes each request under /api/ by its last path segment. Query and form-body parameters are
 * merged into one map, with body values replacing query values of the same name. answer builds the
 * data: list answers are wrapped by result, and remote ids of the form tid-bid-n from rid are
 * split back into a brand by remote. serve replies with HTTP 200 even for an unknown api,
 * signalling it only through errorCode 404.
 */
package ir;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * STAND-IN (not the project's code): the Yaokan IR-code cloud that YkanIRInterfaceImpl calls. A small
 * HTTP server on 127.0.0.1 with an in-memory code library (device types, brands, remotes and their
 * keys, set-top-box areas and operators) and the learnt codes uploaded to it, answering in the
 * envelope the SDK parses: {"errorCode":0,"message":"ok","data":...}. init hands out the IR hub
 * link (host 127.0.0.1 and the port of {@link IrHub}); did hands out new device ids.
 * <p>
 * {@link #startForSdk(int)} starts it on a free port and sets the system property yaokan.cloud.url
 * (read by YkanIRInterfaceImpl). Run alone: java ir.YaokanCloud [port] [hubPort].
 */
public class YaokanCloud {

    /** tid -> type name. */
    static final Map<Integer, String> TYPES = new LinkedHashMap<>();
    /** tid -> bid -> brand name. */
    static final Map<Integer, Map<Integer, String>> BRANDS = new LinkedHashMap<>();
    static final String[] TV_KEYS = {"power", "vol+", "vol-", "ch+", "ch-", "mute", "menu", "ok"};
    static final String[] AIR_MODES = {"cold", "hot", "auto", "dry", "wind"};

    static {
        TYPES.put(1, "机顶盒");
        TYPES.put(2, "电视");
        TYPES.put(7, "空调");
        brand(1, 301, "华为");
        brand(1, 302, "中兴");
        brand(2, 101, "索尼");
        brand(2, 102, "长虹");
        brand(2, 103, "海信");
        brand(2, 104, "LG");
        brand(7, 201, "格力");
        brand(7, 202, "美的");
        brand(7, 203, "海尔");
    }

    private static void brand(int tid, int bid, String name) {
        BRANDS.computeIfAbsent(tid, k -> new LinkedHashMap<>()).put(bid, name);
    }

    private final int hubPort;
    private final AtomicInteger ids = new AtomicInteger(1000);
    /** learnt remote id -> key -> code. */
    public final Map<String, Map<String, String>> learnt = new ConcurrentHashMap<>();
    private HttpServer server;

    public YaokanCloud(int hubPort) {
        this.hubPort = hubPort;
    }

    public static YaokanCloud startForSdk(int hubPort) throws IOException {
        YaokanCloud cloud = new YaokanCloud(hubPort);
        cloud.start(0);
        System.setProperty("yaokan.cloud.url", "http://127.0.0.1:" + cloud.port());
        return cloud;
    }

    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/", this::serve);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        parse(read(exchange.getRequestBody()), params);
        String path = exchange.getRequestURI().getPath();
        String api = path.substring(path.lastIndexOf('/') + 1);
        JsonObject envelope = new JsonObject();
        Object data = answer(api, params);
        envelope.addProperty("errorCode", data == null ? 404 : 0);
        envelope.addProperty("message", data == null ? "unknown api " + api : "ok");
        if (data != null) {
            envelope.add("data", new Gson().toJsonTree(data));
        }
        byte[] body = envelope.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    Object answer(String api, Map<String, String> p) {
        switch (api) {
            case "init": {
                if (p.getOrDefault("appId", "").isEmpty()) {
                    return null;
                }
                JsonObject init = new JsonObject();
                init.addProperty("host", "127.0.0.1");
                init.addProperty("port", hubPort);
                init.addProperty("timeStamp", (int) (System.currentTimeMillis() / 1000));
                return init;
            }
            case "did": {
                JsonObject did = new JsonObject();
                did.addProperty("did", String.format("DID%013d", ids.incrementAndGet()));
                return did;
            }
            case "types": {
                JsonArray list = new JsonArray();
                for (Map.Entry<Integer, String> t : TYPES.entrySet()) {
                    JsonObject o = new JsonObject();
                    o.addProperty("tid", t.getKey());
                    o.addProperty("name", t.getValue());
                    o.addProperty("rf", 0);
                    list.add(o);
                }
                return result(list);
            }
            case "brands": {
                JsonArray list = new JsonArray();
                for (Map.Entry<Integer, String> b : BRANDS.getOrDefault(num(p, "tid"), new LinkedHashMap<>()).entrySet()) {
                    JsonObject o = new JsonObject();
                    o.addProperty("bid", b.getKey());
                    o.addProperty("name", b.getValue());
                    o.addProperty("common", 1);
                    list.add(o);
                }
                return result(list);
            }
            case "match1":
            case "match2": {
                // two candidate remotes per brand, each with the key to try first
                int tid = num(p, "tid");
                int bid = num(p, "bid");
                JsonArray list = new JsonArray();
                for (int n = 1; n <= 2; n++) {
                    JsonObject o = new JsonObject();
                    o.addProperty("bid", "match2".equals(api) ? 0 : bid);
                    o.addProperty("rid", rid(tid, bid, n));
                    o.addProperty("orderNo", n);
                    o.addProperty("gid", num(p, "gid"));
                    o.addProperty("cmd", "power");
                    list.add(o);
                }
                return result(list);
            }
            case "remotes": {
                int tid = num(p, "tid");
                int bid = num(p, "bid");
                JsonArray list = new JsonArray();
                for (int n = 1; n <= 2; n++) {
                    JsonObject o = new JsonObject();
                    o.addProperty("rc_id", rid(tid, bid, n));
                    o.addProperty("order_no", n);
                    o.addProperty("be_rc_type", tid);
                    o.addProperty("bid", bid);
                    list.add(o);
                }
                return result(list);
            }
            case "remoteCmds":
                return remote(p.getOrDefault("rid", ""), num(p, "tid"));
            case "areas": {
                int areaId = num(p, "areaId");
                JsonArray list = new JsonArray();
                String[] names = areaId == 0 ? new String[]{"北京", "广东"} : new String[]{"市区" + areaId, "郊区" + areaId};
                for (int i = 0; i < names.length; i++) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", areaId * 100 + i + 1);
                    o.addProperty("name", names[i]);
                    list.add(o);
                }
                return result(list);
            }
            case "operators": {
                int areaId = num(p, "areaId");
                JsonArray list = new JsonArray();
                String[] names = {"有线电视", "电信IPTV"};
                for (int i = 0; i < names.length; i++) {
                    JsonObject o = new JsonObject();
                    o.addProperty("operatorId", areaId + "_" + (i + 1));
                    o.addProperty("operatorName", names[i]);
                    o.addProperty("bid", 301 + i);
                    o.addProperty("v", 1);
                    o.addProperty("areaId", areaId);
                    list.add(o);
                }
                return result(list);
            }
            case "uploadLearnRemote":
            case "editLearnRemote": {
                String id = "uploadLearnRemote".equals(api) ? String.valueOf(ids.incrementAndGet()) : p.getOrDefault("rid", "");
                learnt.computeIfAbsent(id, k -> new ConcurrentHashMap<>()).put(p.getOrDefault("fun_code", ""), p.getOrDefault("rc_command", ""));
                JsonObject study = new JsonObject();
                study.addProperty("id", id);
                return study;
            }
            default:
                return null;
        }
    }

    static String rid(int tid, int bid, int n) {
        return tid + "-" + bid + "-" + n;
    }

    /** A library remote with its keys: a key table, or for air conditioners (tid 7) the modes they take. */
    static JsonObject remote(String rid, int tid) {
        String[] parts = rid.split("-");
        int bid = parts.length == 3 ? Integer.parseInt(parts[1]) : 0;
        JsonObject o = new JsonObject();
        o.addProperty("rid", rid);
        o.addProperty("name", BRANDS.containsKey(tid) && BRANDS.get(tid).containsKey(bid) ? BRANDS.get(tid).get(bid) + TYPES.get(tid) : "遥控器");
        o.addProperty("be_rc_type", tid);
        o.addProperty("bid", bid);
        o.addProperty("rmodel", rid);
        o.addProperty("be_rmodel", rid);
        o.addProperty("rc_command_type", 1);
        o.addProperty("rf", "0");
        o.addProperty("study_id", "0");
        JsonObject command = new JsonObject();
        if (tid == 7) {
            JsonObject attributes = new JsonObject();
            for (String mode : AIR_MODES) {
                JsonObject detail = new JsonObject();
                JsonArray temperature = new JsonArray();
                if (!"wind".equals(mode)) {
                    for (int t = 16; t <= 30; t++) {
                        temperature.add(t);
                    }
                }
                JsonArray speed = new JsonArray();
                for (int s = 0; s <= 3; s++) {
                    speed.add(s);
                }
                JsonArray swing = new JsonArray();
                swing.add("verticalOn");
                swing.add("verticalOff");
                detail.add("temperature", temperature);
                detail.add("speed", speed);
                detail.add("swing", swing);
                attributes.add(mode, detail);
            }
            attributes.addProperty("verticalIndependent", 0);
            attributes.addProperty("horizontalIndependent", 1);
            command.add("attributes", attributes);
        } else {
            for (int i = 0; i < TV_KEYS.length; i++) {
                JsonObject key = new JsonObject();
                key.addProperty("name", TV_KEYS[i]);
                key.addProperty("value", TV_KEYS[i]);
                key.addProperty("stand_key", 1);
                key.addProperty("order_no", i + 1);
                command.add(TV_KEYS[i], key);
            }
        }
        o.add("rc_command", command);
        return o;
    }

    private static JsonObject result(JsonArray list) {
        JsonObject o = new JsonObject();
        o.add("result", list);
        o.addProperty("total", list.size());
        return o;
    }

    private static int num(Map<String, String> p, String key) {
        try {
            return Integer.parseInt(p.getOrDefault(key, "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static void parse(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    public static void main(String[] args) throws Exception {
        YaokanCloud cloud = new YaokanCloud(args.length > 1 ? Integer.parseInt(args[1]) : 1883);
        cloud.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Yaokan cloud on http://127.0.0.1:" + cloud.port());
    }
}
