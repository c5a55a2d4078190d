package com.pelteno.insider;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** The cart as the SDK sees it. Each change is recorded in the session as a cart event with the cart's product IDs. */
class ProductManager {
    /** The manager of the newest InsiderCore, for CartActions' calls that name none. */
    static volatile ProductManager current;
    private final SessionStorage storage;
    private final Map<String, InsiderProduct> cart = new LinkedHashMap<>();

    ProductManager(SessionStorage storage, InsiderUser user, Context context) {
        this.storage = storage;
        current = this;
    }

    synchronized void add(InsiderProduct product) {
        if (product.isProductValid()) {
            cart.put(product.getProductID(), product);
            record("item_added_to_cart", product.getProductSummary());
        }
    }

    synchronized void update(InsiderProduct[] products) {
        for (InsiderProduct product : products) {
            if (product.isProductValid()) {
                cart.put(product.getProductID(), product);
            }
        }
        record("cart_updated", null);
    }

    synchronized void remove(String[] productIds) {
        for (String productId : productIds) {
            cart.remove(productId);
        }
        record("item_removed_from_cart", Collections.singletonMap("removed_ids", productIds));
    }

    synchronized void clear() {
        cart.clear();
        record("cart_cleared", null);
    }

    private void record(String eventName, Map<String, ?> parameters) {
        storage.addEvent(new InsiderEvent(eventName).addParameters(parameters)
                .addParameters(Collections.singletonMap("cart_items", new ArrayList<>(cart.keySet()))));
    }
}
