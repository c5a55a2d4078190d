package com.pelteno.insider;

import org.json.JSONArray;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Product events besides the cart's: the actions below, recorded as events, and what
 * recommendations are asked about (the product last visited and the products bought in this
 * process, which they leave out).
 */
class ProductEventHelper {
    static final int ADDED_TO_WISHLIST = 0;
    static final int RECOMMENDATION_CLICKED = 1;
    private static final String[] ACTION_EVENTS = {"item_added_to_wishlist", "recommended_item_clicked"};
    private final Set<String> purchased = Collections.newSetFromMap(new ConcurrentHashMap<>());
    private volatile InsiderProduct lastVisited;

    /** Records the action (one of the constants above) on a valid product as an event. */
    void handleProductAction(int action, InsiderProduct product) {
        if (product.isProductValid()) {
            new InsiderEvent(ACTION_EVENTS[action]).addParameters(product.getProductSummary()).build();
        }
    }

    void onItemPurchased(InsiderProduct product) {
        purchased.add(product.getProductID());
    }

    void onProductVisited(InsiderProduct product) {
        if (product.isProductValid()) {
            lastVisited = product;
        }
    }

    InsiderProduct getLastVisited() {
        return lastVisited;
    }

    JSONArray getPurchasedIds() {
        return new JSONArray(purchased);
    }
}
