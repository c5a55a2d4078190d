package com.pelteno.insider;

import android.app.Activity;

/** Readies an activity for an in-app drawn over it. */
final class ScreenHelper {
    private ScreenHelper() {
    }

    /** Makes sure the window's decor, and so its content frame, exists. */
    static void prepareActivity(Activity activity) {
        activity.getWindow().getDecorView();
    }
}
