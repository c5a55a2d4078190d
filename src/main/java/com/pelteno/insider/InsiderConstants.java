package com.pelteno.insider;

/** Preference keys, event and activity names shared by the SDK's classes. */
final class InsiderConstants {
    static final String PARTNER_NAME_KEY = "partner_name";
    static final String IDENTITY_PENDING_KEY = "identity_pending";
    static final String USER_IDENTIFIERS_KEY = "user_identifiers";
    /** Contents of the content optimiser ("Insider" preferences). */
    static final String STORED_DATA_KEY = "stored_contents";
    /** Purchases of the session not yet sent ("InsiderCache" preferences). */
    static final String CACHED_DATA_KEY = "cached_purchases";
    static final String SESSION_START_EVENT = "session_start";
    static final String INAPP_ACTIVITY_NAME = "InsiderInappActivity";
    static final String INAPP_ACTIVITY = "com.pelteno.insider." + INAPP_ACTIVITY_NAME;
    static final String INTERNAL_ACTIVITY_NAME = "InsiderInternalBrowserActivity";

    private InsiderConstants() {
    }
}
