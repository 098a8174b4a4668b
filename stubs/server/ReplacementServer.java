// Stand-in for the app's own servers (apps list, uploads, pushes, scheduler, policy page) and the IP-info service.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;
import java.util.StringJoiner;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Serves on 127.0.0.1 what the app's web/*Api interfaces call, from what the app uploads and from
 * the data files in dataDir; uploads are kept in memory and appended to dataDir/uploads.jsonl.
 */
public final class ReplacementServer {

    private interface Endpoint {
        String answer(HttpExchange ex, Map<String, String> query) throws IOException;
    }

    private final HttpServer http;
    private final File dataDir;
    private final Map<String, List<Map<String, String>>> uploads = new ConcurrentHashMap<>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File dataDir = new File(args.length > 1 ? args[1] : "stubs/server/data");
        start(port, dataDir);
        System.out.println("Replacement server on http://127.0.0.1:" + port + ", data in " + dataDir);
    }

    /** Starts on the port of the cleaner.server setting that the app under test uses. */
    public static ReplacementServer start(File dataDir) throws IOException {
        return start(java.net.URI.create(System.getProperty("cleaner.server")).getPort(), dataDir);
    }

    public static ReplacementServer start(int port, File dataDir) throws IOException {
        return new ReplacementServer(port, dataDir);
    }

    private ReplacementServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // BoosterDroolApi.sendProfileData: a profile needs at least a gender or an age.
        route("/profile", (ex, q) -> success(!(q.get("gender").isEmpty() && q.get("age").isEmpty())
                && keep("profile", q)));
        // BoosterDroolApi.trackReferrer
        route("/trackReferer", (ex, q) -> success(!q.get("referer").isEmpty() && keep("referrer", q)));
        // DroolApi.getAppsListInfo: the list stored for that day, or none.
        route("/api/test.getAppsInfo", (ex, q) -> {
            Object apps = q.get("day").matches("[0-9-]+") ? read("apps-" + q.get("day") + ".json") : null;
            return json(map("success", true, "data", apps == null ? Collections.emptyList() : apps));
        });
        // BoosterDroolApi.getPushes: the pushes this device has not reported back yet.
        route("/howpush", (ex, q) -> {
            List<Object> pushes = new ArrayList<>();
            for (Object push : pushes()) {
                if (!acknowledged(q.get("device_id"), ((Map<?, ?>) push).get("Guid"))) {
                    pushes.add(push);
                }
            }
            return json(map("success", true, "pushes", pushes));
        });
        // BoosterDroolApi.pushCallback: a device reports a push it got; only known pushes count.
        route("/droid.ground.stats.php", (ex, q) -> {
            boolean known = false;
            for (Object push : pushes()) {
                known |= q.get("push_id").equals(((Map<?, ?>) push).get("Guid"));
            }
            return success(known && keep("push_callback", q));
        });
        // CdinMetricsApi.sendEvent: one ad outcome (R.sendAdEvent).
        route("/602", (ex, q) -> success(q.get("metric").equals("AdEventsTracking") && keep("ad_event", q)));
        // MyVpnActivity's IP lookup: the caller's address as seen here, ISP and country from ipinfo.properties.
        route("/json", (ex, q) -> {
            Properties props = new Properties();
            File file = new File(dataDir, "ipinfo.properties");
            if (file.exists()) {
                try (FileReader reader = new FileReader(file)) {
                    props.load(reader);
                }
            }
            // The server binds only to loopback, so the address reported here is always a loopback
            // one. ISP and country come from a fixed file. A public IP-info service would instead
            // report the caller's public address and look up its details.
            Map<String, Object> info = map("status", "success", "query", ex.getRemoteAddress().getAddress().getHostAddress());
            props.forEach((k, v) -> info.put((String) k, v));
            return json(info);
        });
        // SchedulerApi.getShedulerTime ("/<package>?v=1...", from schedule.json keyed by package),
        // else DialogPolicy's page ("/<package>").
        route("/", (ex, q) -> {
            String pkg = ex.getRequestURI().getPath().substring(1);
            if (q.containsKey("v")) {
                Object schedule = read("schedule.json");
                return schedule instanceof Map ? json(((Map<?, ?>) schedule).get(pkg)) : "null";
            }
            File page = new File(dataDir, "policy.html");
            if (!page.exists()) {
                return null;
            }
            send(ex, 200, "text/html", new String(Files.readAllBytes(page.toPath()), StandardCharsets.UTF_8));
            return "";
        });
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** What the app uploaded under kind ("profile", "referrer", "push_callback", "ad_event"), oldest first. */
    public List<Map<String, String>> uploads(String kind) {
        return uploads.getOrDefault(kind, Collections.emptyList());
    }

    public void stop() {
        http.stop(0);
    }

    private void route(String path, Endpoint endpoint) {
        http.createContext(path, ex -> {
            try {
                Map<String, String> query = new HashMap<String, String>() {
                    @Override
                    public String get(Object key) {
                        return getOrDefault(key, "");
                    }
                };
                String raw = ex.getRequestURI().getRawQuery();
                for (String pair : raw == null ? new String[0] : raw.split("&")) {
                    String[] kv = pair.split("=", 2);
                    query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
                }
                String body = endpoint.answer(ex, query);
                if (body == null || body.equals("null")) {
                    send(ex, 404, "text/plain", "not found");
                } else if (!body.isEmpty()) {
                    send(ex, 200, "application/json", body);
                }
            } catch (RuntimeException e) {
                send(ex, 500, "text/plain", String.valueOf(e));
            } finally {
                ex.close();
            }
        });
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized boolean keep(String kind, Map<String, String> query) throws IOException {
        uploads.computeIfAbsent(kind, k -> new CopyOnWriteArrayList<>()).add(new LinkedHashMap<>(query));
        dataDir.mkdirs();
        Map<String, Object> line = map("kind", kind);
        line.putAll(query);
        try (Writer out = new FileWriter(new File(dataDir, "uploads.jsonl"), true)) {
            out.write(json(line) + "\n");
        }
        return true;
    }

    private boolean acknowledged(String deviceId, Object pushId) {
        for (Map<String, String> ack : uploads("push_callback")) {
            if (deviceId.equals(ack.get("device_id")) && Objects.equals(pushId, ack.get("push_id"))) {
                return true;
            }
        }
        return false;
    }

    private List<?> pushes() throws IOException {
        Object pushes = read("pushes.json");
        return pushes instanceof List ? (List<?>) pushes : Collections.emptyList();
    }

    private static String success(boolean success) {
        return json(map("success", success));
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** The parsed data file, or null when there is none. */
    private Object read(String name) throws IOException {
        File file = new File(dataDir, name);
        return file.exists() ? parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), new int[1]) : null;
    }

    private static char peek(String s, int[] at) {
        while (Character.isWhitespace(s.charAt(at[0]))) {
            at[0]++;
        }
        return s.charAt(at[0]);
    }

    /** Reads one JSON value at at[0] into Map, List, String, BigDecimal, Boolean or null. */
    private static Object parse(String s, int[] at) {
        char c = peek(s, at);
        if (c == '{' || c == '[') {
            Map<String, Object> map = new LinkedHashMap<>();
            List<Object> list = new ArrayList<>();
            for (at[0]++; peek(s, at) != (c == '{' ? '}' : ']'); ) {
                if (c == '{') {
                    String key = (String) parse(s, at);
                    peek(s, at);
                    at[0]++;
                    map.put(key, parse(s, at));
                } else {
                    list.add(parse(s, at));
                }
                if (peek(s, at) == ',') {
                    at[0]++;
                }
            }
            at[0]++;
            return c == '{' ? map : list;
        }
        if (c == '"') {
            StringBuilder text = new StringBuilder();
            for (at[0]++; s.charAt(at[0]) != '"'; at[0]++) {
                char ch = s.charAt(at[0]);
                if (ch == '\\') {
                    ch = s.charAt(++at[0]);
                    if (ch == 'u') {
                        ch = (char) Integer.parseInt(s.substring(at[0] + 1, at[0] + 5), 16);
                        at[0] += 4;
                    } else {
                        ch = "\"\\/\b\f\n\r\t".charAt("\"\\/bfnrt".indexOf(ch));
                    }
                }
                text.append(ch);
            }
            at[0]++;
            return text.toString();
        }
        int start = at[0];
        while (at[0] < s.length() && ",}] \t\r\n".indexOf(s.charAt(at[0])) < 0) {
            at[0]++;
        }
        String word = s.substring(start, at[0]);
        return word.equals("null") ? null
                : word.equals("true") || word.equals("false") ? (Object) Boolean.valueOf(word) : new BigDecimal(word);
    }

    private static String json(Object value) {
        if (value instanceof Map) {
            StringJoiner out = new StringJoiner(",", "{", "}");
            ((Map<?, ?>) value).forEach((k, v) -> out.add(json(k) + ":" + json(v)));
            return out.toString();
        }
        if (value instanceof List) {
            StringJoiner out = new StringJoiner(",", "[", "]");
            for (Object v : (List<?>) value) {
                out.add(json(v));
            }
            return out.toString();
        }
        if (value instanceof String) {
            StringBuilder out = new StringBuilder("\"");
            for (char ch : ((String) value).toCharArray()) {
                out.append(ch == '"' || ch == '\\' ? "\\" + ch : ch < 0x20 ? String.format("\\u%04x", (int) ch) : String.valueOf(ch));
            }
            return out.append('"').toString();
        }
        return String.valueOf(value);
    }
}
