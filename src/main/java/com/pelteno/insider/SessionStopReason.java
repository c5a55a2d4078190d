package com.pelteno.insider;

/** Why a stop payload is sent; the payload carries it. */
enum SessionStopReason {
    SESSION_STOP_REQUEST_REASON_SESSION_STOP,
    SESSION_STOP_REQUEST_REASON_PARTNER_NAME_CHANGE
}
