package com.pelteno.insider;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** The activity last made visible in this session; in-apps open their own activity only from it. */
final class ActivityTracker {
    private static volatile WeakReference<Activity> visible = new WeakReference<>(null);

    private ActivityTracker() {
    }

    static void track(Activity activity) {
        visible = new WeakReference<>(activity);
    }

    static void clear() {
        visible = new WeakReference<>(null);
    }

    static Activity current() {
        return visible.get();
    }
}
