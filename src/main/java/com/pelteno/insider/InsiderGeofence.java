/*
 * Fetches the partner's geofences once on a background thread and adds a platform proximity alert
 * for each. A receiver private to the app turns each entry into a geofence_enter event. The
 * receiver field doubles as the started flag. The class lock guards both the receiver and the
 * alert list. The whole registration loop holds that lock, so a removal that runs before the loop
 * leaves nothing registered, and one that runs after it removes every alert.
 */
package com.pelteno.insider;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Geofences: the partner's regions, fetched from the marketing server
 * ({"geofences": [{"id", "latitude", "longitude", "radius"}]}), watched with the platform's
 * proximity alerts. Entering one records a geofence_enter event.
 */
final class InsiderGeofence {
    /**
     * Each alert's intent carries this action and the app's package, so only this app's receiver
     * gets it.
     */
    private static final String ACTION = "com.pelteno.insider.GEOFENCE";
    /**
     * The alerts' PendingIntents, kept so removeGeofences can cancel each proximity alert.
     */
    private static final List<PendingIntent> alerts = new ArrayList<>();
    private static Context appContext;
    /**
     * Non-null exactly while geofences are being watched; isGeofenceStarted and the fetch loop
     * test it.
     */
    private static BroadcastReceiver receiver;

    private InsiderGeofence() {
    }

    static synchronized boolean isGeofenceStarted() {
        return receiver != null;
    }

    /** Starts watching; the caller has checked the location permission. */
    static synchronized void initialize(Context context, Activity activity) {
        // The receiver is registered on this application context and later unregistered from it.
        appContext = context.getApplicationContext();
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // Proximity alerts fire on both entering and leaving. Only entering records an
                // event, with the id extra that fetchAndWatch put on the intent.
                if (intent.getBooleanExtra(LocationManager.KEY_PROXIMITY_ENTERING, false)) {
                    new InsiderEvent("geofence_enter").addParameters(Collections.singletonMap("geofence_id", intent.getStringExtra("id"))).build();
                }
            }
        };
        ContextCompat.registerReceiver(appContext, receiver, new IntentFilter(ACTION), ContextCompat.RECEIVER_NOT_EXPORTED);
        // The fetch blocks on the network, so it runs on the SDK's background executor.
        InsiderUtils.BACKGROUND.execute(InsiderGeofence::fetchAndWatch);
    }

    @SuppressLint("MissingPermission")
    private static void fetchAndWatch() {
        try {
            // queueOnFailure is false, so a failed fetch is not retried. A null reply gives an
            // empty list and no alerts.
            JSONObject reply = InsiderUtils.parseJSON(InsiderUtils.sendRequest(
                    InsiderUtils.getEndpoint(appContext, "insider_custom_endpoint", "insider_custom_geofence", "insider_geofence"),
                    InsiderUtils.buildGdprPayload(appContext), appContext, false, RequestType.GEOFENCE));
            // optJSONArray gives null when the key is missing, which the loop condition checks.
            JSONArray geofences = reply == null ? new JSONArray() : reply.optJSONArray("geofences");
            LocationManager manager = (LocationManager) appContext.getSystemService(Context.LOCATION_SERVICE);
            // From API 31 a PendingIntent must state its mutability. Mutable lets the system add
            // the entering extra to the broadcast.
            int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_MUTABLE : 0);
            synchronized (InsiderGeofence.class) {
                for (int i = 0; geofences != null && receiver != null && i < geofences.length(); i++) {
                    JSONObject geofence = geofences.getJSONObject(i);
                    Intent intent = new Intent(ACTION).setPackage(appContext.getPackageName()).putExtra("id", geofence.optString("id"));
                    // Request code i keeps each geofence's PendingIntent distinct. With one shared
                    // code, FLAG_UPDATE_CURRENT would make them all a single intent.
                    PendingIntent alert = PendingIntent.getBroadcast(appContext, i, intent, flags);
                    // Expiration -1 means the alert never expires. A missing latitude, longitude
                    // or radius throws and ends the loop, but the alerts added before it stay.
                    manager.addProximityAlert(geofence.getDouble("latitude"), geofence.getDouble("longitude"), (float) geofence.getDouble("radius"), -1, alert);
                    alerts.add(alert);
                }
            }
        } catch (Exception e) {
            Insider.Instance.putException(e);
        }
    }

    static synchronized void removeGeofences() {
        // Returns early when watching never started or was already removed, so unregisterReceiver
        // is never called twice.
        if (receiver == null) {
            return;
        }
        LocationManager manager = (LocationManager) appContext.getSystemService(Context.LOCATION_SERVICE);
        for (PendingIntent alert : alerts) {
            manager.removeProximityAlert(alert);
        }
        alerts.clear();
        appContext.unregisterReceiver(receiver);
        receiver = null;
    }
}
