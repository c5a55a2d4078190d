package com.pelteno.insider;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import org.json.JSONObject;

import java.util.concurrent.TimeUnit;

/**
 * The stop payload's safety net, run in this process: some seconds after the last activity
 * paused, a stored session snapshot still there (endSession removes it) is sent as the stop
 * payload, unless the app is in the foreground again.
 */
final class SessionPayloadJobService {
    private SessionPayloadJobService() {
    }

    static void schedule(Context context, long delaySeconds) {
        InsiderUtils.BACKGROUND.schedule(() -> {
            if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                return;
            }
            SharedPreferences preferences = PreferencesProvider.getPreferences(context, "Insider");
            JSONObject snapshot = InsiderUtils.parseJSON(preferences.getString(StorageKey.STORED_LATEST_SESSION_DATA.getKey(), null));
            if (snapshot != null) {
                preferences.edit().remove(StorageKey.STORED_LATEST_SESSION_DATA.getKey()).apply();
                InsiderUtils.sendRequest(InsiderUtils.getEndpoint(context, "insider_custom_endpoint", "insider_custom_session_stop", "insider_session_stop"),
                        snapshot, context, true, RequestType.STOP);
            }
        }, delaySeconds, TimeUnit.SECONDS);
    }
}
