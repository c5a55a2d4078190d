// Stand-in for the marketing SDK's server (com.pelteno.insider): a plain HTTP server on 127.0.0.1, on a free port,
// that answers the SDK's JSON posts (session start, session stop with its events, identity, recommendations, consent)
// with well-formed replies built from what it received, and keeps every request for tests to read. Point the SDK at it
// with the system property insider_custom_endpoint = url(). refuse(true) makes it answer 503 to everything.
package com.lorsara.salse.stubs.insider;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;

public final class InsiderServerStandIn implements AutoCloseable {
    /** Each request as {"path", "body"}, in arrival order. */
    private final List<JSONObject> received = new ArrayList<>();
    private final HttpServer server;
    private volatile boolean refusing;

    public InsiderServerStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "insider-stand-in");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
    }

    /** The base URL, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void refuse(boolean refusing) {
        this.refusing = refusing;
    }

    /** The bodies received on a path such as "session_stop", in arrival order. */
    public List<JSONObject> requests(String path) {
        List<JSONObject> bodies = new ArrayList<>();
        synchronized (received) {
            for (JSONObject request : received) {
                if (request.optString("path").equals(path)) {
                    bodies.add(request.optJSONObject("body"));
                }
            }
        }
        return bodies;
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        int status = 200;
        String reply;
        try {
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JSONObject body = text.isEmpty() ? new JSONObject() : new JSONObject(text);
            synchronized (received) {
                received.add(new JSONObject().put("path", path).put("body", body));
            }
            if (refusing) {
                status = 503;
                reply = new JSONObject().put("error", "refused").toString();
            } else {
                reply = reply(path, body).toString();
            }
        } catch (JSONException e) {
            status = 400;
            reply = "{\"error\":\"not JSON\"}";
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JSONObject reply(String path, JSONObject body) throws JSONException {
        switch (path) {
            case "session_start":
                return new JSONObject()
                        .put("session_id", UUID.nameUUIDFromBytes((body.optString("udid") + body.optLong("timestamp")).getBytes(StandardCharsets.UTF_8)).toString())
                        .put("inapps", new JSONArray())
                        .put("contents", new JSONArray());
            case "session_stop":
                JSONArray events = body.optJSONArray("custom_events");
                return new JSONObject().put("insider_id", body.optString("insider_id")).put("events_received", events == null ? 0 : events.length());
            case "identity":
                // The same identifiers always get the same Insider ID.
                JSONObject identifiers = body.optJSONObject("identifiers");
                String key = identifiers == null || identifiers.length() == 0 ? body.optString("insider_id") : identifiers.toString();
                return new JSONObject().put("insider_id", UUID.nameUUIDFromBytes(key.getBytes(StandardCharsets.UTF_8)).toString().toUpperCase());
            case "recommendation":
                JSONArray products = new JSONArray();
                int size = body.optInt("size", 4);
                for (int i = 1; i <= size; i++) {
                    products.put(new JSONObject().put("item_id", body.optInt("recommendation_id") + "-" + i).put("rank", i));
                }
                return new JSONObject().put("recommendation_id", body.optInt("recommendation_id")).put("data", products);
            case "gdpr_consent_get":
                return new JSONObject().put("gdpr_consent", true).put("mobile_gdpr_consent", true);
            case "message_center":
                return new JSONObject().put("messages", new JSONArray());
            default:
                return new JSONObject();
        }
    }
}
