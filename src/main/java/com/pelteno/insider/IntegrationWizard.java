package com.pelteno.insider;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import java.util.Map;

/**
 * Help for integrating the SDK: in debug mode, the first session start of the process shows the
 * Insider ID and logs the device attributes, and user attributes set from then on are marked as
 * coming from the wizard. reset ends that.
 */
class IntegrationWizard {
    /** Source recorded with the user attributes the SDK sets itself. */
    static volatile String attributeSource = "sdk";
    private static volatile boolean shown;
    private final Context context;
    private final Map<String, Object> deviceAttributes;

    IntegrationWizard(Context context, Map<String, Object> deviceAttributes) {
        this.context = context;
        this.deviceAttributes = deviceAttributes;
    }

    void show() {
        if (!InsiderConfig.debugMode || shown) {
            return;
        }
        shown = true;
        attributeSource = "integration_wizard";
        String insiderId = new InsiderUser(context).getInsiderID();
        Log.i("Insider", "Integration wizard: Insider ID " + insiderId + ", device " + deviceAttributes);
        Toast.makeText(context, "Insider ID: " + insiderId, Toast.LENGTH_LONG).show();
    }

    static void reset() {
        shown = false;
        attributeSource = "sdk";
    }
}
