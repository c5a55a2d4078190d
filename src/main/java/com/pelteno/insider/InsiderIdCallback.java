package com.pelteno.insider;

/** Answer of an identity request: the Insider ID the server gave, or null when none came. */
interface InsiderIdCallback {
    void onResult(String insiderId);
}
