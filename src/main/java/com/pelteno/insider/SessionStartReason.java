package com.pelteno.insider;

/** Why a session start request is sent; the start payload carries it. */
enum SessionStartReason {
    SESSION_START_REQUEST_REASON_SESSION_START,
    SESSION_START_REQUEST_REASON_PARTNER_NAME_CHANGE
}
