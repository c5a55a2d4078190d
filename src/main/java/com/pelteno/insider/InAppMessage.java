package com.pelteno.insider;

import org.json.JSONObject;

/**
 * One in-app message template of a session start reply's "inapps": shown after "delay" ms once
 * its trigger (an event, or an activity by its simple name) comes "trigger_count" times
 * (-1: any), at most "frequency_cap" times (0: no cap).
 */
class InAppMessage {
    private final JSONObject template;

    InAppMessage(JSONObject template) {
        this.template = template;
    }

    String getInAppId() {
        return template.optString("inapp_id");
    }

    String getVariantId() {
        return template.optString("variant_id");
    }

    int getExpectedTriggerCount() {
        return template.optInt("trigger_count", -1);
    }

    long getDelay() {
        return template.optLong("delay", 0);
    }

    /** "event" or "activity". */
    String getTriggerType() {
        return template.optString("trigger_type", "event");
    }

    String getTriggerEventName() {
        return template.optString("trigger_name");
    }

    boolean requiresNewActivity() {
        return template.optBoolean("new_activity");
    }

    /** The text shown; {{name}} is replaced with the event value of that name. */
    String getMessage() {
        return template.optString("message");
    }

    int getFrequencyCap() {
        return template.optInt("frequency_cap", 0);
    }

    boolean isRemovable() {
        return template.optBoolean("removable", true);
    }
}
