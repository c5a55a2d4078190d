package com.pelteno.insider;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Process;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/** Requests to the marketing server, its request queue, payloads and the SDK's small checks. */
final class InsiderUtils {
    /** The marketing server's address, used unless the insider_custom_endpoint setting names another. */
    static final String DEFAULT_ENDPOINT = "https://mobile.pelteno.com/api/v1/";
    /** Where the SDK's requests and timers run, off the main thread. */
    static final ScheduledExecutorService BACKGROUND = Executors.newScheduledThreadPool(2, runnable -> {
        Thread thread = new Thread(runnable, "insider-background");
        thread.setDaemon(true);
        return thread;
    });

    private InsiderUtils() {
    }

    /**
     * The URL of one request. Settings are system properties: customPathKey may hold a full URL for
     * this request, and endpointKey ("insider_custom_endpoint") a base URL ending in "/" that
     * replaces DEFAULT_ENDPOINT for all of them. The path is pathKey without its "insider_" prefix,
     * so "insider_session_start" is posted to <base>session_start.
     */
    static String getEndpoint(Context context, String endpointKey, String customPathKey, String pathKey) {
        String url = System.getProperty(customPathKey);
        return url != null ? url : System.getProperty(endpointKey, DEFAULT_ENDPOINT) + pathKey.replaceFirst("^insider_", "");
    }

    /**
     * Posts payload as JSON and returns the reply's body, or null when the request failed or the
     * server answered other than 2xx. A failed request is kept in the queue when queueOnFailure is
     * set, for sendQueuedRequests. Blocks, so it must not run on the main thread.
     */
    static String sendRequest(String url, JSONObject payload, Context context, boolean queueOnFailure, RequestType type) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(payload.toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            if (code / 100 == 2) {
                try (InputStream in = connection.getInputStream()) {
                    return readAll(in);
                }
            }
            InsiderLogger.log(InsiderLogMessage.exception, 5, type, url, code);
        } catch (Exception e) {
            InsiderLogger.log(InsiderLogMessage.exception, 5, type, url, e.toString());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        if (queueOnFailure) {
            try {
                queue(context).edit().putString(type.name() + "_" + System.nanoTime(),
                        new JSONObject().put("url", url).put("payload", payload).put("type", type.name()).toString()).apply();
            } catch (Exception e) {
                Insider.Instance.putException(e);
            }
        }
        return null;
    }

    /** Sends each queued request once more; those that get through leave the queue. Blocks like sendRequest. */
    static void sendQueuedRequests(Context context) {
        SharedPreferences queue = queue(context);
        for (Map.Entry<String, ?> entry : queue.getAll().entrySet()) {
            JSONObject request = parseJSON(String.valueOf(entry.getValue()));
            if (request == null || sendRequest(request.optString("url"), request.optJSONObject("payload"), context, false,
                    RequestType.valueOf(request.optString("type"))) != null) {
                queue.edit().remove(entry.getKey()).apply();
            }
        }
    }

    private static SharedPreferences queue(Context context) {
        return PreferencesProvider.getPreferences(context, PreferenceName.INSIDER_QUEUE.getName());
    }

    private static String readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    static JSONObject buildSessionStartPayload(Context context, boolean dataCollectionConsent, SessionStartReason reason, InsiderUser user) {
        try {
            return new JSONObject()
                    .put("partner_name", InsiderConfig.partnerName)
                    .put("insider_id", user.getInsiderID())
                    .put("udid", user.getUDID())
                    .put("reason", reason.name())
                    .put("gdpr_consent", dataCollectionConsent)
                    .put("ip_collection", InsiderConfig.ipCollectionEnabled)
                    .put("location_available", InsiderConfig.locationCollectionEnabled && isLocationAvailable(context))
                    .put("device", new JSONObject(user.getDeviceAttributes()))
                    .put("timestamp", System.currentTimeMillis());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    static JSONObject buildGdprPayload(Context context) {
        InsiderUser user = new InsiderUser(context);
        try {
            return new JSONObject().put("partner_name", InsiderConfig.partnerName).put("udid", user.getUDID()).put("insider_id", user.getInsiderID());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The consent last set, true when none was. */
    static boolean hasDataCollectionConsent(Context context) {
        return PreferencesProvider.getPreferences(context, "Insider").getBoolean("gdpr_consent", true);
    }

    /** Push needs the app's Firebase settings (the google_app_id string resource). */
    static boolean isPushAvailable(Context context) {
        return context.getResources().getIdentifier("google_app_id", "string", context.getPackageName()) != 0;
    }

    static PushProvider getPushProvider(Activity activity) {
        return PushProvider.GOOGLE;
    }

    static void savePushToken(InsiderUser user, String token, PushProvider provider) {
        user.setPushToken(token);
        user.setUserAttribute("push_provider", provider.name().toLowerCase(Locale.ROOT), IntegrationWizard.attributeSource);
    }

    static boolean hasLocationPermission(Context context) {
        return granted(context, Manifest.permission.ACCESS_FINE_LOCATION) || granted(context, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private static boolean granted(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }

    static boolean isLocationAvailable(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return hasLocationPermission(context) && manager != null
                && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /** Opens the activity named className for the event's in-app, without a transition when asked. */
    static void startActivity(Activity activity, String className, InsiderEvent event, boolean withoutAnimation) {
        activity.startActivity(new Intent().setClassName(activity, className).putExtra("event_name", event.getName()));
        if (withoutAnimation) {
            activity.overridePendingTransition(0, 0);
        }
    }

    static String generateInsiderID(Context context) {
        return UUID.randomUUID().toString().toUpperCase(Locale.ROOT);
    }

    /** Insider IDs are UUIDs, as generateInsiderID makes them and the server hands them out. */
    static boolean isValidInsiderID(String insiderId) {
        return insiderId != null && insiderId.matches("[0-9A-Fa-f]{8}(-[0-9A-Fa-f]{4}){3}-[0-9A-Fa-f]{12}");
    }

    static boolean isValidEventName(String name) {
        return !isEmpty(name) && name.trim().length() == name.length() && name.length() <= 100;
    }

    static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /** The JSON text as an object, or null when it is missing or not an object. */
    static JSONObject parseJSON(String json) {
        try {
            return json == null ? null : new JSONObject(json);
        } catch (Exception e) {
            return null;
        }
    }

    static JSONObject mapToJSON(Map map) {
        return map == null ? new JSONObject() : new JSONObject(map);
    }

    static HashMap<String, Object> jsonToMap(JSONObject json) {
        HashMap<String, Object> map = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, json.opt(key));
        }
        return map;
    }
}
