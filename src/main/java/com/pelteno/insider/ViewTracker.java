package com.pelteno.insider;

import java.util.Collections;

/** Records views in the session: of a web page, of a product, and of the app's default (home) view. */
final class ViewTracker {
    private ViewTracker() {
    }

    static void trackView(SessionStorage storage, String url) {
        storage.addEvent(new InsiderEvent("web_page_view").addParameters(Collections.singletonMap("url", url)));
    }

    static void trackProductView(SessionStorage storage, InsiderProduct product, ProductEventHelper productHelper) {
        if (product.isProductValid()) {
            storage.addEvent(new InsiderEvent("product_view").addParameters(product.getProductSummary()));
            productHelper.onProductVisited(product);
        }
    }

    static void trackDefaultView(SessionStorage storage) {
        storage.addEvent(new InsiderEvent("home_page_view"));
    }
}
