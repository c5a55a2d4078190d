/*
 * Holds one session's state on a single instance whose methods are all synchronized, so callers on
 * different threads see consistent data. Events are appended and also counted by name, and those
 * counts decide whether an in-app's trigger has been met. Purchases start from what the cache
 * preferences saved and are written back only when savePurchases is called. At stop,
 * buildStopPayload merges the user's attributes with the session's and copies each array into the
 * payload. clearSession then resets the per-session state, while clear also drops deep-link data.
 */
package com.pelteno.insider;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * One session's data from its start to its stop payload: events, attributes, purchases, in-app
 * data, exceptions, consent and deep-link data. Purchases are also saved in the cache preferences
 * it is given, so those of a session that never sent its stop payload go with the next one.
 */
class SessionStorage {
    /**
     * Cap on stored exceptions; once 20 are held, later ones are only logged.
     */
    private static final int MAX_EXCEPTIONS = 20;
    private final SharedPreferences cachePreferences;
    private final InsiderUser user;
    /**
     * Occurrences per event name, kept until clearSession; isInAppTriggered reads them.
     */
    private final Map<String, Integer> eventCounts = new HashMap<>();
    private final Map<String, Object> attributes = new HashMap<>();
    private final Map<String, Object> deepLinkData = new HashMap<>();
    private JSONArray events = new JSONArray();
    /**
     * Not final: it is seeded from the cache preferences and replaced by clearSession.
     */
    private JSONArray purchases;
    private JSONArray disabledInApps = new JSONArray();
    private JSONArray exceptions = new JSONArray();
    private JSONObject inAppData = new JSONObject();
    private boolean dataCollectionConsent = true;
    /**
     * sessionStartTime is an elapsedRealtime value in milliseconds, and 0 means no start was set;
     * sessionDuration is in seconds.
     */
    private long sessionStartTime, sessionDuration;
    private String universalLink;

    SessionStorage(SharedPreferences cachePreferences, InsiderUser user) {
        this.cachePreferences = cachePreferences;
        this.user = user;
        JSONArray saved = null;
        try {
            // The "[]" default gives an empty array when nothing was saved.
            saved = new JSONArray(cachePreferences.getString(InsiderConstants.CACHED_DATA_KEY, "[]"));
        } catch (JSONException ignored) {
            // Unreadable saved purchases are dropped.
        }
        purchases = saved == null ? new JSONArray() : saved;
    }

    synchronized void addEvent(InsiderEvent event) {
        events.put(event.getEventPayload());
        Integer count = eventCounts.get(event.getName());
        // The first "x" event stores 1, and the third leaves 3.
        eventCounts.put(event.getName(), count == null ? 1 : count + 1);
    }

    /** Whether the in-app's trigger event has come as often as the in-app expects in this session. */
    synchronized boolean isInAppTriggered(InAppMessage inApp) {
        Integer count = eventCounts.get(inApp.getTriggerEventName());
        // A name never seen has no count and yields false; with an expected count of 2, one event
        // gives false and two give true.
        return count != null && count >= inApp.getExpectedTriggerCount();
    }

    synchronized void setAttribute(String key, Object value) {
        attributes.put(key, value);
    }

    synchronized void addAttributes(Map attributes) {
        this.attributes.putAll(attributes);
    }

    synchronized void addPurchasedProduct(InsiderProduct product) {
        // Stays in memory only until savePurchases writes the list to the cache preferences.
        purchases.put(new JSONObject(product.getProductSummary()));
    }

    synchronized void savePurchases() {
        cachePreferences.edit().putString(InsiderConstants.CACHED_DATA_KEY, purchases.toString()).apply();
    }

    synchronized void setInAppData(JSONObject inAppData) {
        this.inAppData = inAppData;
    }

    synchronized void addDisabledInApp(String inAppId, String variantId) throws JSONException {
        disabledInApps.put(new JSONObject().put("inapp_id", inAppId).put("variant_id", variantId));
    }

    synchronized void setDataCollectionConsent(boolean consent) {
        dataCollectionConsent = consent;
    }

    synchronized void putException(Exception exception) {
        // Logged even when the cap has been reached.
        InsiderLogger.log(InsiderLogMessage.exception, 6, String.valueOf(exception));
        if (exceptions.length() < MAX_EXCEPTIONS) {
            exceptions.put(String.valueOf(exception));
        }
    }

    synchronized void setSessionStartTime(long elapsedRealtime) {
        sessionStartTime = elapsedRealtime;
    }

    /** Fixes the session's duration, in seconds, for the stop payload. */
    synchronized void finalizeSession() {
        // Integer division truncates: a start of 10000 ms and a current time of 75500 ms give 65
        // seconds. An unset start gives 0.
        sessionDuration = sessionStartTime == 0 ? 0 : (SystemClock.elapsedRealtime() - sessionStartTime) / 1000;
    }

    /** Keeps the listed extras of an intent (a push message's, say) as deep-link data. */
    synchronized void processIntent(Intent intent, String... keys) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null) {
            return;
        }
        for (String key : keys) {
            if (extras.containsKey(key)) {
                deepLinkData.put(key, extras.get(key));
            }
        }
    }

    synchronized void updateFromMap(Map map) {
        deepLinkData.putAll(map);
    }

    /** Keeps the link for the stop payload, and its query parameters as deep-link data. */
    synchronized void setUniversalLink(String url) {
        universalLink = url;
        // Query parameters overwrite deep-link entries of the same name, and for a repeated name
        // only getQueryParameter's first value is kept.
        Uri uri = Uri.parse(url);
        for (String name : uri.getQueryParameterNames()) {
            deepLinkData.put(name, uri.getQueryParameter(name));
        }
    }

    synchronized Object getDeepLinkData(String key) {
        return deepLinkData.get(key);
    }

    synchronized JSONObject buildStopPayload(String insiderId, SessionStopReason reason) throws JSONException {
        // Session attributes are put last, so they win over the user's value for the same key.
        Map<String, Object> allAttributes = new HashMap<>(user.getAttributes());
        allAttributes.putAll(attributes);
        // The event, purchase, disabled-in-app and exception arrays are rebuilt from their text,
        // so later additions do not alter the payload; inAppData goes in as the same object.
        // putOpt leaves out universal_link while it is null.
        return new JSONObject()
                .put("partner_name", InsiderConfig.partnerName)
                .put("insider_id", insiderId)
                .put("udid", user.getUDID())
                .put("reason", reason.name())
                .put("timestamp", System.currentTimeMillis())
                .put("session_duration", sessionDuration)
                .put("gdpr_consent", dataCollectionConsent)
                .put("device", new JSONObject(user.getDeviceAttributes()))
                .put("identifiers", new JSONObject(user.getIdentifiers()))
                .put("attributes", new JSONObject(allAttributes))
                .put("attribute_sources", new JSONObject(user.getAttributeSources()))
                .put("custom_events", new JSONArray(events.toString()))
                .put("purchased_products", new JSONArray(purchases.toString()))
                .put("inapps", inAppData)
                .put("disabled_inapps", new JSONArray(disabledInApps.toString()))
                .put("exceptions", new JSONArray(exceptions.toString()))
                .putOpt("universal_link", universalLink);
    }

    synchronized JSONObject buildMessageCenterPayload(long startDate, long endDate, int limit, String udid, String insiderId) throws JSONException {
        return new JSONObject().put("partner_name", InsiderConfig.partnerName).put("udid", udid).put("insider_id", insiderId)
                .put("start_date", startDate).put("end_date", endDate).put("limit", limit);
    }

    synchronized JSONObject buildConsentPayload(String key, boolean value, String udid, String insiderId) throws JSONException {
        return new JSONObject().put("partner_name", InsiderConfig.partnerName).put("udid", udid).put("insider_id", insiderId).put(key, value);
    }

    /** Empties what belongs to one session; purchases leave the cache preferences too. */
    synchronized void clearSession() {
        events = new JSONArray();
        eventCounts.clear();
        attributes.clear();
        purchases = new JSONArray();
        disabledInApps = new JSONArray();
        exceptions = new JSONArray();
        inAppData = new JSONObject();
        universalLink = null;
        sessionDuration = 0;
        // Removing the saved purchases keeps the next session from sending them again.
        cachePreferences.edit().remove(InsiderConstants.CACHED_DATA_KEY).apply();
    }

    /** clearSession, and the deep-link data too. */
    synchronized void clear() {
        clearSession();
        // Deep-link data outlives clearSession and is emptied only here.
        deepLinkData.clear();
    }
}
