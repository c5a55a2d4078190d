package com.pelteno.insider;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/** A named event with parameters; build() hands it to the SDK, which records it in the session. */
public class InsiderEvent {
    private final String name;
    private final Map<String, Object> parameters = new LinkedHashMap<>();
    private final long timestamp = System.currentTimeMillis();

    InsiderEvent(String name) {
        this.name = name;
    }

    public InsiderEvent addParameters(Map<String, ?> parameters) {
        if (parameters != null) {
            this.parameters.putAll(parameters);
        }
        return this;
    }

    /** Records the event; before Insider.Instance.init it is dropped. */
    public void build() {
        InsiderCore core = Insider.Instance.core;
        if (core != null) {
            core.buildEvent(this);
        }
    }

    String getName() {
        return name;
    }

    Map<String, Object> getParameters() {
        return parameters;
    }

    /** The event as the stop payload's custom_events carry it. */
    JSONObject getEventPayload() {
        try {
            return new JSONObject().put("event_name", name).put("event_params", new JSONObject(parameters)).put("timestamp", timestamp);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
