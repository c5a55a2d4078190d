package com.pelteno.insider;

/** Keys in the "Insider" preferences. */
enum StorageKey {
    /** The stop payload stored when the last activity pauses, until the session ends. */
    STORED_LATEST_SESSION_DATA("stored_latest_session_data");

    private final String key;

    StorageKey(String key) {
        this.key = key;
    }

    String getKey() {
        return key;
    }
}
