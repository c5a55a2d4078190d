/*
 * Holds a product's fixed fields, a settable sale ID and the app's custom attributes, and flattens
 * them into one map through getProductSummary. PageVisitTracker adds that map as event parameters.
 * Validity is fixed at construction, and PageVisitTracker records a detail-page visit only for a
 * valid product.
 */
package com.pelteno.insider;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/** A product as the SDK's events carry it. Only a valid product (see InsiderCore.createProduct) is recorded. */
public class InsiderProduct {
    private final String productId, name, imageUrl, currency;
    private final String[] categories;
    private final double unitPrice;
    private final boolean valid;
    private final Map<String, Object> customAttributes = new LinkedHashMap<>();
    private String saleId;

    InsiderProduct(String productId, String name, String[] categories, String imageUrl, double unitPrice, String currency, boolean valid) {
        this.productId = productId;
        this.name = name;
        this.categories = categories;
        this.imageUrl = imageUrl;
        this.unitPrice = unitPrice;
        this.currency = currency;
        this.valid = valid;
    }

    /** Adds an attribute of the app's own (such as the quantity or the chosen options) to the product's summary. */
    public InsiderProduct setCustomAttribute(String key, Object value) {
        customAttributes.put(key, value);
        return this;
    }

    /**
     * A new map is built on each call. Custom attributes go in last, so they overwrite a standard
     * field with the same key. For example, setCustomAttribute("currency", "EUR") replaces the
     * currency.
     */
    Map<String, Object> getProductSummary() {
        Map<String, Object> summary = new LinkedHashMap<>();
        summary.put("product_id", productId);
        summary.put("name", name);
        summary.put("taxonomy", Arrays.asList(categories));
        // Arrays.asList wraps the array rather than copying it, and categories must be non-null
        // here.
        summary.put("image_url", imageUrl);
        summary.put("unit_price", unitPrice);
        summary.put("currency", currency);
        // sale_id appears only once setSaleID has given a non-null value.
        if (saleId != null) {
            summary.put("sale_id", saleId);
        }
        summary.putAll(customAttributes);
        return summary;
    }

    boolean isProductValid() {
        return valid;
    }

    void setSaleID(String saleId) {
        this.saleId = saleId;
    }

    String getProductID() {
        return productId;
    }

    double getUnitPrice() {
        return unitPrice;
    }
}
