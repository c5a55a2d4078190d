/*
 * Keeps the SDK's process-wide settings and runtime flags as static volatile fields, so a value
 * written on one thread is seen by the others without locking. Other classes read and write the
 * fields directly.
 */
package com.pelteno.insider;

import android.graphics.Typeface;

import org.json.JSONObject;

/** The SDK's process-wide settings and state. */
final class InsiderConfig {
    static volatile String partnerName = "";
    static volatile boolean debugMode;
    static volatile boolean activityLifecycleActive;
    static volatile boolean activityVisible;
    static volatile boolean internalBrowserOpen;
    static volatile boolean sessionFlag;
    static volatile boolean sessionStartHandled;
    static volatile JSONObject sessionData;
    /**
     * Of the boolean flags, only this one starts true, so in-app messages are on until something
     * turns them off.
     */
    static volatile boolean inAppEnabled = true;
    static volatile Class<?> excludedActivityClass;
    static volatile boolean carrierCollectionEnabled;
    static volatile boolean ipCollectionEnabled;
    static volatile boolean locationCollectionEnabled;
    static volatile boolean locationAvailable;
    static volatile boolean geofenceEnabled;
    /** Fonts of in-app messages; null keeps the platform's. */
    static volatile Typeface regularFont, italicFont, boldFont;

    /**
     * Only static fields are used, so the class is never instantiated.
     */
    private InsiderConfig() {
    }
}
