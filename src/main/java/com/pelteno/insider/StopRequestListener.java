package com.pelteno.insider;

/** Called once a stop payload has been sent, or queued after a failed send. */
interface StopRequestListener {
    void onComplete();
}
