package com.pelteno.insider;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Delivery amplification, switched on by the server: while on, queued requests are retried every
 * 15 minutes instead of only at the next session start.
 */
class AmplificationManager {
    private static ScheduledFuture<?> retrying;

    void setEnabled(SharedPreferences preferences, boolean enabled) {
        preferences.edit().putBoolean("amplification", enabled).apply();
    }

    void start(Context context) {
        synchronized (AmplificationManager.class) {
            if (retrying == null) {
                retrying = InsiderUtils.BACKGROUND.scheduleWithFixedDelay(() -> InsiderUtils.sendQueuedRequests(context), 15, 15, TimeUnit.MINUTES);
            }
        }
    }

    void stop(Context context) {
        synchronized (AmplificationManager.class) {
            if (retrying != null) {
                retrying.cancel(false);
                retrying = null;
            }
        }
    }
}
