package com.pelteno.insider;

/** Push services the SDK can take a token from. */
enum PushProvider {
    GOOGLE
}
