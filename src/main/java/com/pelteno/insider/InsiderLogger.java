package com.pelteno.insider;

import android.util.Log;

import java.util.Arrays;

/** The SDK's logcat output: warnings and errors always, the rest only in debug mode. Priorities are android.util.Log's. */
final class InsiderLogger {
    private InsiderLogger() {
    }

    static void log(InsiderLogMessage message, int priority, Object... values) {
        if (InsiderConfig.debugMode || priority >= Log.WARN) {
            Log.println(priority, "Insider", values.length == 0 ? message.name() : message.name() + " " + Arrays.toString(values));
        }
    }
}
