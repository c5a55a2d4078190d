package com.pelteno.insider;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app user as the SDK knows them: Insider ID, device ID (UDID) and push token, kept in the
 * "Insider" preferences so every instance sees the same; and, for the stop payload, the device
 * attributes, the user attributes the SDK set and the identifiers of the logged-in user.
 */
class InsiderUser {
    /** Answer of a login: the user's Insider ID. */
    interface InsiderIDResult {
        void insiderIDResult(String insiderID);
    }

    static final String ID_KEY = "insider_id";
    private final Context context;
    private final SharedPreferences preferences;
    private final Map<String, Object> deviceAttributes = new ConcurrentHashMap<>();
    private final Map<String, Object> attributes = new ConcurrentHashMap<>();
    private final Map<String, Object> attributeSources = new ConcurrentHashMap<>();
    private volatile Map<String, Object> identifierAttributes = Collections.emptyMap();
    private volatile Map<String, Object> identifiers = Collections.emptyMap();

    InsiderUser(Context context) {
        this.context = context;
        this.preferences = PreferencesProvider.getPreferences(context, "Insider");
    }

    /** The stored Insider ID; one is generated and stored when there is none. */
    synchronized String getInsiderID() {
        String insiderId = preferences.getString(ID_KEY, "");
        if (insiderId.isEmpty()) {
            insiderId = InsiderUtils.generateInsiderID(context);
            setInsiderID(insiderId);
        }
        return insiderId;
    }

    synchronized void setInsiderID(String insiderId) {
        preferences.edit().putString(ID_KEY, insiderId).apply();
    }

    /** This installation's device ID, made once. */
    synchronized String getUDID() {
        String udid = preferences.getString("udid", "");
        if (udid.isEmpty()) {
            udid = UUID.randomUUID().toString();
            preferences.edit().putString("udid", udid).apply();
        }
        return udid;
    }

    void setPushToken(String token) {
        preferences.edit().putString("push_token", token).apply();
        deviceAttributes.put("push_token", token);
    }

    void setUserAttribute(String key, Object value, String source) {
        attributes.put(key, value);
        attributeSources.put(key, source);
    }

    /** The logged-in user's identifiers become user attributes too, in place of the previous user's. */
    void setIdentifiersAsAttributes(Map identifiers) {
        identifierAttributes = identifiers == null ? Collections.emptyMap() : new HashMap<String, Object>(identifiers);
    }

    void setIdentifiersForStopPayload(InsiderIdentifiers identifiers) {
        this.identifiers = new HashMap<>(identifiers.getIdentifiers());
    }

    void setSavedIdentifiersForStopPayload(Map<String, Object> identifiers) {
        this.identifiers = new HashMap<>(identifiers);
    }

    void fillDeviceAttributes(DeviceInfo deviceInfo) {
        deviceAttributes.putAll(deviceInfo.collect());
        deviceAttributes.put("push_token", preferences.getString("push_token", ""));
    }

    Map<String, Object> getDeviceAttributes() {
        return new HashMap<>(deviceAttributes);
    }

    /** The user attributes for the stop payload: identifiers first, then what the SDK set. */
    Map<String, Object> getAttributes() {
        Map<String, Object> all = new HashMap<>(identifierAttributes);
        all.putAll(attributes);
        return all;
    }

    Map<String, Object> getAttributeSources() {
        return new HashMap<>(attributeSources);
    }

    Map<String, Object> getIdentifiers() {
        return identifiers;
    }
}
