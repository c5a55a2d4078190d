package com.pelteno.insider;

import android.content.Context;
import android.os.Handler;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Smart recommendations: products the marketing server recommends to this user, asked for by
 * recommendation ID (for a product, or else the product last visited) and answered on the main
 * thread.
 */
public final class RecommendationEngine {
    /** Receives the server's reply ({"data": [products]}), or null when none came. */
    public interface SmartRecommendation {
        void loadRecommendationData(JSONObject recommendation);
    }

    /** Endpoints by recommendation ID, from the session start reply; others go to the default endpoint. */
    private static final Map<String, String> endpoints = new ConcurrentHashMap<>();

    private RecommendationEngine() {
    }

    static void saveEndpoints(JSONObject recommendationEndpoints) {
        endpoints.clear();
        for (Iterator<String> ids = recommendationEndpoints.keys(); ids.hasNext(); ) {
            String id = ids.next();
            endpoints.put(id, recommendationEndpoints.optString(id));
        }
    }

    static void getSmartRecommendation(Context context, int recommendationId, String filter, String size, InsiderProduct product,
                                       ProductEventHelper productHelper, SmartRecommendation callback) throws Exception {
        String saved = endpoints.get(String.valueOf(recommendationId));
        String url = saved != null ? saved : InsiderUtils.getEndpoint(context, "insider_custom_endpoint", "insider_custom_recommendation", "insider_recommendation");
        InsiderUser user = new InsiderUser(context);
        InsiderProduct about = product != null ? product : productHelper.getLastVisited();
        JSONObject request = new JSONObject()
                .put("partner_name", InsiderConfig.partnerName)
                .put("recommendation_id", recommendationId)
                .put("insider_id", user.getInsiderID())
                .put("udid", user.getUDID())
                .put("filter", filter)
                .put("size", size)
                .putOpt("product_id", about == null ? null : about.getProductID())
                .put("exclude", productHelper.getPurchasedIds());
        Handler mainHandler = new Handler(context.getMainLooper());
        InsiderUtils.BACKGROUND.execute(() -> {
            JSONObject reply = InsiderUtils.parseJSON(InsiderUtils.sendRequest(url, request, context, false, RequestType.RECOMMENDATION));
            mainHandler.post(() -> callback.loadRecommendationData(reply));
        });
    }
}
