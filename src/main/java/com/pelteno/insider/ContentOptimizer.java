package com.pelteno.insider;

import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Collections;

/** Values of the content optimiser: the saved content's value for a key when it has the expected type, else the app's default. */
final class ContentOptimizer {
    private ContentOptimizer() {
    }

    /** The value, recording in the session that its variant was shown. */
    static <T> T getOptimizedContent(SessionStorage storage, SharedPreferences preferences, String key, T defaultValue, ContentOptimizerDataType type) throws Exception {
        JSONObject content = find(preferences, key, type);
        if (content == null) {
            return defaultValue;
        }
        storage.addEvent(new InsiderEvent("content_viewed").addParameters(Collections.singletonMap("variant_id", content.optString("variant_id"))));
        return value(content);
    }

    /** The value, without recording anything. */
    static <T> T getContent(SessionStorage storage, SharedPreferences preferences, String key, T defaultValue, ContentOptimizerDataType type) throws Exception {
        JSONObject content = find(preferences, key, type);
        return content == null ? defaultValue : value(content);
    }

    @SuppressWarnings("unchecked")
    private static <T> T value(JSONObject content) {
        return (T) content.opt("value");
    }

    private static JSONObject find(SharedPreferences preferences, String key, ContentOptimizerDataType type) throws Exception {
        JSONArray contents = new JSONArray(preferences.getString(InsiderConstants.STORED_DATA_KEY, "[]"));
        for (int i = 0; i < contents.length(); i++) {
            JSONObject content = contents.optJSONObject(i);
            if (content != null && key.equals(content.optString("key")) && type.matches(content.opt("value"))) {
                return content;
            }
        }
        return null;
    }
}
