package com.pelteno.insider;

/** What a request to the marketing server is for; queued requests keep it. */
enum RequestType {
    START, STOP, GDPR_GET, CONSENT, IDENTITY, MESSAGE_CENTER, RECOMMENDATION, GEOFENCE, LOG
}
