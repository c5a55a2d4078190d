/*
 * Stand-in for the shop's backend, which can't be had here: a small HTTP server on 127.0.0.1 that answers the
 * app's form posts as the app expects (the RO envelope with all six fields; Code "1" and Result "200" on
 * success). Its data lives in memory, seeded from stubs/server/backend-seed.json, and every answer is computed
 * from that state and the request. Written for this project, for the Robolectric start and tests.
 */
package com.lorsara.salse.stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorsara.salse.api.InitialKey;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

public final class BackendStandIn implements AutoCloseable {
    public static final String APP_INIT_PATH = "/apis2/online/EC_AppInit.jsp";
    public static final String SUCCESS = "1";
    public static final String INVALID_USER = "412";
    public static final String INTERNAL_ERROR = "-1";

    final JsonObject seed;
    private final HttpServer server;
    private final Map<String, Function<Request, JsonObject>> endpoints = new HashMap<>();
    private final Map<String, Function<Request, String>> pages = new HashMap<>();
    /** Every endpoint name called, in order (the app-init one as "EC_AppInit"). */
    public final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    /** Usage reports (EC_Usage) by device id, each its fields as they came (Type, MacAddr, DeviceToken, Lon, Lat ...). */
    public final Map<String, List<Map<String, String>>> usage = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Text messages and mails the backend sent, each as "to: text" (a verification code, a new password). */
    public final List<String> outbox = Collections.synchronizedList(new ArrayList<>());
    /** Cart lines (martId, productNo, quantity) per member number, or per device for guests. */
    final Map<String, List<JsonObject>> carts = new HashMap<>();
    /** Set while the backend is closed for maintenance: app-init then refuses with this text. */
    private volatile String maintenance;
    /** What an area runs beside the HTTP server (e.g. the live chat rooms), closed with it. */
    final List<AutoCloseable> alsoClose = new ArrayList<>();

    public static BackendStandIn start() throws IOException {
        return new BackendStandIn(Paths.get("stubs/server/backend-seed.json"));
    }

    public BackendStandIn(Path seedFile) throws IOException {
        seed = JsonParser.parseString(Files.readString(seedFile)).getAsJsonObject();
        for (JsonElement m : seed.getAsJsonArray("members")) {
            JsonObject member = m.getAsJsonObject();
            carts.put(member.get("MemberNo").getAsString(), new ArrayList<>());
        }
        endpoints.put("EC_TaiwanArea", this::taiwanArea);
        endpoints.put("EC_StoreInfo", this::storeInfo);
        endpoints.put("EC_Usage", this::usage);
        endpoints.put("EC_OrderReturnNotice", this::orderReturnNotice);
        endpoints.put("EC_Home2_2Top100", this::top100);
        endpoints.put("EC_CartNumberQuery", this::cartNumber);
        endpoints.put("EC_PushMsgUnreadCount", this::unreadCount);
        // Each area's endpoints and pages, in files of their own beside this one.
        new Orders(this);
        new Services(this);
        new Rewards(this);
        new Shopping(this);
        new Catalogue(this);
        new Live(this);
        new Members(this);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public String appInitUrl() {
        return baseUrl() + APP_INIT_PATH;
    }

    /** Serves the JSON endpoint [name] (an InitialKey the app posts to). */
    void serve(String name, Function<Request, JsonObject> endpoint) {
        endpoints.put(name, endpoint);
    }

    /** Serves the HTML page at [path] and below it (a web-page key's "/web/<key>", or a path under "/m"). */
    void page(String path, Function<Request, String> html) {
        pages.put(path, html);
    }

    /** The state as the calls have changed it (the seed's keys), for tests to read. */
    public JsonObject state() {
        return seed;
    }

    /** Closes the backend for maintenance (desc != null) or opens it again (null). */
    public void setMaintenance(String desc) {
        maintenance = desc;
    }

    @Override
    public void close() {
        server.stop(0);
        for (AutoCloseable c : alsoClose) {
            try { c.close(); } catch (Exception e) { throw new IllegalStateException(e); }
        }
    }

    // ---- the endpoints ----

    private JsonObject appInit(Request r) {
        if (maintenance != null) return envelope(INTERNAL_ERROR, maintenance);
        JsonObject settings = seed.getAsJsonObject("settings");
        List<String> pages = new Gson().fromJson(seed.get("webPages"), List.class);
        // Pages whose address the app completes with a path of its own ("<key><orderId>/<invoiceNo>").
        List<String> folders = new Gson().fromJson(seed.get("webPageFolders"), List.class);
        JsonArray apiList = new JsonArray();
        JsonArray settingList = new JsonArray();
        for (InitialKey key : InitialKey.values()) {
            String name = key.name();
            if (settings.has(name)) settingList.add(pair(name, settings.get(name).getAsString()));
            else if (name.equals("MobileWebHomeUrl")) settingList.add(pair(name, baseUrl() + "/m"));
            else if (name.equals("MobileWebCartUrl")) settingList.add(pair(name, baseUrl() + "/m/cart"));
            else if (pages.contains(name)) settingList.add(pair(name, baseUrl() + "/web/" + name + (folders.contains(name) ? "/" : "")));
            else apiList.add(pair(name, baseUrl() + "/api/" + name));
        }
        JsonObject o = envelope(SUCCESS, "");
        o.add("ApiList", apiList);
        o.add("Settings", settingList);
        o.add("Cookie", seed.get("utmCookie"));
        o.add("Session", seed.get("utmSession"));
        o.add("BrandLinks", seed.get("brandLinks"));
        return o;
    }

    private JsonObject taiwanArea(Request r) {
        JsonObject o = envelope(SUCCESS, "");
        JsonArray taiwan = new JsonArray();
        JsonArray islands = new JsonArray();
        for (JsonElement county : seed.getAsJsonArray("areas")) {
            boolean island = county.getAsJsonObject().getAsJsonArray("districs").get(0).getAsJsonObject()
                    .get("is_island").getAsBoolean();
            (island ? islands : taiwan).add(county);
        }
        o.add("data", seed.get("areas"));
        o.add("taiwan_data", taiwan);
        o.add("island_data", islands);
        return o;
    }

    private JsonObject storeInfo(Request r) {
        JsonObject o = envelope(SUCCESS, "");
        o.addProperty("Version", seed.get("storesVersion").getAsString());
        o.add("stores", seed.get("stores"));
        return o;
    }

    private JsonObject usage(Request r) {
        Map<String, String> report = new LinkedHashMap<>(r.fields);
        report.remove("userProfile");
        usage.computeIfAbsent(r.deviceId(), device -> Collections.synchronizedList(new ArrayList<>())).add(report);
        return envelope(SUCCESS, "");
    }

    private JsonObject orderReturnNotice(Request r) {
        JsonObject o = envelope(SUCCESS, "");
        o.addProperty("ReturnReminder", seed.get("returnReminder").getAsString());
        o.addProperty("ReturnNotice", seed.get("returnNotice").getAsString());
        return o;
    }

    /** Best sellers by units sold ("top100"), or those of one category ("recommend20"), a page at a time. */
    private JsonObject top100(Request r) {
        List<JsonObject> marts = new ArrayList<>();
        String category = r.field("categoryId");
        for (JsonElement m : seed.getAsJsonArray("marts")) {
            JsonObject mart = m.getAsJsonObject();
            if ("recommend20".equals(r.field("mainCat")) && category != null
                    && !category.equals(mart.get("categoryLevel1").getAsString())) continue;
            marts.add(mart);
        }
        marts.sort((a, b) -> b.get("sold").getAsInt() - a.get("sold").getAsInt());
        JsonObject o = envelope(SUCCESS, "");
        page(o, "Top100MartList", marts, r);
        o.addProperty("Version", seed.getAsJsonObject("home").get("Version").getAsString());
        o.addProperty("Title", "Top 100");
        return o;
    }

    private JsonObject cartNumber(Request r) {
        int total = 0;
        for (JsonObject line : carts.getOrDefault(r.cartOwner(), List.of())) total += line.get("quantity").getAsInt();
        JsonObject o = envelope(SUCCESS, "");
        o.addProperty("total", total);
        return o;
    }

    private JsonObject unreadCount(Request r) {
        JsonObject member = r.member();
        int unread = 0;
        if (member != null) {
            for (JsonElement m : seed.getAsJsonArray("messages")) {
                JsonObject msg = m.getAsJsonObject();
                if (msg.get("memberNo").getAsString().equals(member.get("MemberNo").getAsString())
                        && msg.get("readDate").getAsString().isEmpty()) unread++;
            }
        }
        JsonObject o = envelope(SUCCESS, "");
        o.addProperty("UnreadCount", unread);
        return o;
    }

    // ---- state helpers ----

    JsonObject mart(int martId) {
        for (JsonElement m : seed.getAsJsonArray("marts"))
            if (m.getAsJsonObject().get("martId").getAsInt() == martId) return m.getAsJsonObject().deepCopy();
        return null;
    }

    static void page(JsonObject o, String listName, List<JsonObject> all, Request r) {
        int size = r.intField("pageSize", 10);
        int page = Math.max(1, r.intField("page", 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) list.add(all.get(i));
        o.add(listName, list);
        o.addProperty("totalRows", all.size());
        o.addProperty("totalPage", (all.size() + size - 1) / size);
        o.addProperty("currentPage", page);
    }

    static JsonObject pair(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        o.addProperty("value", value);
        return o;
    }

    static JsonObject envelope(String code, String desc) {
        Date now = new Date();
        JsonObject ro = new JsonObject();
        ro.addProperty("Result", SUCCESS.equals(code) ? "200" : "500");
        ro.addProperty("Code", code);
        ro.addProperty("Desc", desc);
        ro.addProperty("Message", desc);
        ro.addProperty("Time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(now));
        ro.addProperty("Timestamp", now.getTime());
        ro.addProperty("TokenRefresh", false);
        JsonObject o = new JsonObject();
        o.add("RO", ro);
        return o;
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Request request = new Request(exchange);
            JsonObject answer;
            if (path.equals(APP_INIT_PATH)) {
                calls.add("EC_AppInit");
                answer = appInit(request);
            } else if (path.startsWith("/api/") && !(exchange.getRequestMethod().equals("GET") && pages.containsKey(path))) {
                String name = path.substring("/api/".length());
                calls.add(name);
                Function<Request, JsonObject> endpoint = endpoints.get(name);
                answer = endpoint != null ? endpoint.apply(request)
                        : envelope(INTERNAL_ERROR, name + " is not served by the backend stand-in.");
            } else {
                calls.add(path);
                String best = null;
                for (String p : pages.keySet())
                    if ((path.equals(p) || path.startsWith(p + "/")) && (best == null || p.length() > best.length())) best = p;
                // Nothing is at an address no page serves (e.g. an image's): 404, so an image loader has nothing to decode.
                if (best != null) send(exchange, "text/html", pages.get(best).apply(request));
                else send(exchange, 404, "text/html", "<html><body><h1>" + path + "</h1></body></html>");
                return;
            }
            send(exchange, "application/json", answer.toString());
        } catch (RuntimeException e) {
            send(exchange, "application/json", envelope(INTERNAL_ERROR, String.valueOf(e)).toString());
        }
    }

    private static void send(HttpExchange exchange, String type, String body) throws IOException {
        send(exchange, 200, type, body);
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) { out.write(bytes); }
    }

    /** A form post: its fields, and the caller's identity from userProfile (JSON, any key case). */
    final class Request {
        final Map<String, String> fields = new LinkedHashMap<>();
        /** Every field as sent, a repeated one (images=..&images=..) each time. */
        final List<String[]> pairs = new ArrayList<>();
        final JsonObject profile;
        /** The address's path, e.g. "/api/MemberLogin" or "/m/cart". */
        final String path;

        Request(HttpExchange exchange) throws IOException {
            path = exchange.getRequestURI().getPath();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String query = exchange.getRequestURI().getRawQuery();
            parse(query);
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/form-data")) multipart(body, type.substring(type.indexOf("boundary=") + 9));
            else if (body.startsWith("{")) fields.put("userProfile", body);
            else parse(body.startsWith("?") ? body.substring(1) : body); // a body some screens post as a query string
            JsonObject p = null;
            String raw = fields.get("userProfile");
            if (raw != null && raw.trim().startsWith("{")) p = JsonParser.parseString(raw).getAsJsonObject();
            profile = p;
        }

        private void parse(String form) {
            if (form == null || form.isEmpty()) return;
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                fields.put(k, v);
                pairs.add(new String[]{k, v});
            }
        }

        /** A multipart form's parts: a text part as its value, a file part as its size in bytes. */
        private void multipart(String body, String boundary) {
            for (String part : body.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n");
                java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part);
                if (head < 0 || !name.find() || name.start() > head) continue;
                String value = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
                fields.put(name.group(1), part.substring(0, head).contains("filename=")
                        ? String.valueOf(value.getBytes(StandardCharsets.UTF_8).length) : value);
            }
        }

        String field(String name) {
            return fields.get(name);
        }

        List<String> values(String name) {
            List<String> out = new ArrayList<>();
            for (String[] pair : pairs) if (pair[0].equals(name)) out.add(pair[1]);
            return out;
        }

        int intField(String name, int otherwise) {
            try { return Integer.parseInt(fields.get(name)); } catch (RuntimeException e) { return otherwise; }
        }

        String profileValue(String key) {
            if (profile == null) return "";
            for (Map.Entry<String, JsonElement> e : profile.entrySet())
                if (e.getKey().equalsIgnoreCase(key) && e.getValue().isJsonPrimitive()) return e.getValue().getAsString();
            return "";
        }

        String deviceId() {
            return profileValue("deviceId");
        }

        /** The member whose token the request carries, or null; a token replaced by TokenRefresh works until the new one is used. */
        JsonObject member() {
            String token = profileValue("token");
            if (token.isEmpty()) return null;
            for (JsonElement m : seed.getAsJsonArray("members")) {
                JsonObject member = m.getAsJsonObject();
                if (member.get("Token").getAsString().equals(token)) {
                    member.remove("OldToken");
                    return member;
                }
                if (member.has("OldToken") && member.get("OldToken").getAsString().equals(token)) return member;
            }
            return null;
        }

        String cartOwner() {
            JsonObject member = member();
            return member != null ? member.get("MemberNo").getAsString() : "device:" + deviceId();
        }
    }
}
