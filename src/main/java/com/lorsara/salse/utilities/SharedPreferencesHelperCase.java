package com.lorsara.salse.utilities;

import com.lorsara.salse.api.InitialKey;

/**
 * What the repositories read from the preferences for a request: the endpoint URL stored at app
 * init and the userProfile field sent with every call. Java-style getters, so Kotlin callers may
 * write either getUserProfile() or userProfile.
 */
public class SharedPreferencesHelperCase {
    protected final SharedPreferencesImp sharedPreferencesImp;

    public SharedPreferencesHelperCase(SharedPreferencesImp sharedPreferencesImp) {
        this.sharedPreferencesImp = sharedPreferencesImp;
    }

    /**
     * The URL stored under the key's name, or "" when app init did not send it.
     */
    public String getAppInit(InitialKey key) {
        return sharedPreferencesImp.getAppInit(key.toString());
    }

    public String getUserProfile() {
        return sharedPreferencesImp.getUserProfile();
    }
}
