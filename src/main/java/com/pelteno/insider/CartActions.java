/*
 * Static helpers that forward cart changes: addItem goes to the ProductManager it is given, while
 * the batch methods all act on ProductManager.current.
 */
package com.pelteno.insider;

/** Cart changes the app reports, applied to the SDK's cart (ProductManager). */
final class CartActions {
    private CartActions() {
    }

    static void addItem(InsiderProduct product, ProductManager productManager) {
        productManager.add(product);
    }

    static void addItems(InsiderProduct[] products) {
        // Products are added one at a time in array order; a null array throws a
        // NullPointerException.
        for (InsiderProduct product : products) {
            ProductManager.current.add(product);
        }
    }

    static void updateItems(InsiderProduct[] products) {
        ProductManager.current.update(products);
    }

    static void removeItems(String[] productIds) {
        ProductManager.current.remove(productIds);
    }

    static void clearItems() {
        ProductManager.current.clear();
    }
}
