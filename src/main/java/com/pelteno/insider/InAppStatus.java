/*
 * Each constant pairs a reason with the fixed text that getMessage returns; the enum carries data
 * only and makes no decisions itself.
 */
package com.pelteno.insider;

/** Why an in-app was not shown, as logged. */
enum InAppStatus {
    APP_TEMPLATE_NOT_FOUND("No in-app matches the event."),
    APP_TEMPLATE_NOT_FOUND_IN_STORED_DATA("No in-app for the event in the stored in-apps."),
    IN_APP_MESSAGES_DISABLED("In-app messages are disabled."),
    APP_TEMPLATE_EVENT_TRIGGER_COUNT_NOT_MATCH("The event has not reached the in-app's trigger count."),
    OTHER_APP_TEMPLATE_ON_SCREEN("Another in-app is on screen."),
    CURRENT_ACTIVITY_NOT_SUITABLE("The current activity cannot show an in-app."),
    FREQUENCY_IS_CAPPED("The in-app has been shown as often as its cap allows.");

    /**
     * Set once per constant when the enum is initialised and never changed afterwards.
     */
    private final String message;

    InAppStatus(String message) {
        this.message = message;
    }

    String getMessage() {
        return message;
    }
}
