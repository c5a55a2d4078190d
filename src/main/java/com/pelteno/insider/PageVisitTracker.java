package com.pelteno.insider;

import java.util.Collections;

/** Records visits of the app's pages in the session. */
final class PageVisitTracker {
    private PageVisitTracker() {
    }

    static void trackVisit(SessionStorage storage) {
        storage.addEvent(new InsiderEvent("page_visit"));
    }

    static void trackVisitWithId(SessionStorage storage, String pageId) {
        storage.addEvent(new InsiderEvent("page_visit").addParameters(Collections.singletonMap("page_id", pageId)));
    }

    /** A visit of a valid product's detail page, which recommendations then ask about. */
    static void trackProductVisit(SessionStorage storage, InsiderProduct product, ProductEventHelper productHelper) {
        if (product.isProductValid()) {
            storage.addEvent(new InsiderEvent("product_detail_page_view").addParameters(product.getProductSummary()));
            productHelper.onProductVisited(product);
        }
    }
}
