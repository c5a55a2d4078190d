package com.pelteno.insider;

/** Names of the SDK's own SharedPreferences files besides "Insider" and "InsiderCache". */
enum PreferenceName {
    /** Requests that failed to send, kept until a retry gets them through. */
    INSIDER_QUEUE("InsiderQueue");

    private final String name;

    PreferenceName(String name) {
        this.name = name;
    }

    String getName() {
        return name;
    }
}
