package com.pelteno.insider;

import android.content.Context;
import android.os.Handler;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Identity, stop, consent and message-centre requests, sent in the background. Stop and consent
 * requests that fail are queued for a retry. Callbacks come on the main thread.
 */
class RequestManager {
    private final Context context;
    private final Handler mainHandler;

    RequestManager(Context context) {
        this.context = context;
        this.mainHandler = new Handler(context.getMainLooper());
    }

    /** Asks which Insider ID the identifiers belong to; the callback gets it, or null when none came. */
    void sendIdentityRequest(InsiderUser user, JSONObject identifiers, InsiderIdCallback callback) {
        InsiderUtils.BACKGROUND.execute(() -> {
            String insiderId = null;
            try {
                JSONObject payload = new JSONObject().put("partner_name", InsiderConfig.partnerName).put("insider_id", user.getInsiderID())
                        .put("udid", user.getUDID()).put("identifiers", identifiers);
                JSONObject reply = InsiderUtils.parseJSON(InsiderUtils.sendRequest(endpoint("identity"), payload, context, false, RequestType.IDENTITY));
                insiderId = reply == null ? null : reply.optString("insider_id", null);
            } catch (Exception e) {
                Insider.Instance.putException(e);
            }
            final String result = insiderId;
            mainHandler.post(() -> callback.onResult(result));
        });
    }

    void sendStopRequest(JSONObject payload, StopRequestListener listener) {
        InsiderUtils.BACKGROUND.execute(() -> {
            InsiderUtils.sendRequest(endpoint("session_stop"), payload, context, true, RequestType.STOP);
            mainHandler.post(listener::onComplete);
        });
    }

    void sendConsentRequest(JSONObject payload) {
        InsiderUtils.BACKGROUND.execute(() -> InsiderUtils.sendRequest(endpoint("gdpr_consent_set"), payload, context, true, RequestType.CONSENT));
    }

    /** The reply's "messages", or an empty array when none came. */
    void fetchMessageCenterData(JSONObject payload, MessageCenterData callback) {
        InsiderUtils.BACKGROUND.execute(() -> {
            JSONObject reply = InsiderUtils.parseJSON(InsiderUtils.sendRequest(endpoint("message_center"), payload, context, false, RequestType.MESSAGE_CENTER));
            JSONArray messages = reply == null ? null : reply.optJSONArray("messages");
            mainHandler.post(() -> callback.loadMessageCenterData(messages == null ? new JSONArray() : messages));
        });
    }

    private String endpoint(String name) {
        return InsiderUtils.getEndpoint(context, "insider_custom_endpoint", "insider_custom_" + name, "insider_" + name);
    }
}
