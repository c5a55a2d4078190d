package com.pelteno.insider;

import android.content.Context;
import android.content.SharedPreferences;

/** The SDK's SharedPreferences files, all private to the app. */
final class PreferencesProvider {
    private PreferencesProvider() {
    }

    static SharedPreferences getPreferences(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
