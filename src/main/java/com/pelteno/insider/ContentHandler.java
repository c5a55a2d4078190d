package com.pelteno.insider;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Collections;

/** Keeps what a session start reply brings for content optimisation, and records the contents delivered. */
final class ContentHandler {
    private ContentHandler() {
    }

    static void savePassiveVariables(Context context, JSONArray variables) {
        PreferencesProvider.getPreferences(context, "InsiderCache").edit().putString("passive_variables", variables.toString()).apply();
    }

    /** Contents are [{"key", "value", "variant_id"}], read by ContentOptimizer. */
    static void saveContents(Context context, JSONArray contents) {
        PreferencesProvider.getPreferences(context, "Insider").edit().putString(InsiderConstants.STORED_DATA_KEY, contents.toString()).apply();
    }

    static void trackContents(SessionStorage storage, JSONArray contents) {
        for (int i = 0; i < contents.length(); i++) {
            JSONObject content = contents.optJSONObject(i);
            if (content != null) {
                storage.addEvent(new InsiderEvent("content_delivered").addParameters(Collections.singletonMap("variant_id", content.optString("variant_id"))));
            }
        }
    }
}
