// Stand-in for Google Play Billing (com.android.billingclient:billing 4.x), which cannot be had here.
// SkuDetails: only what the app calls (getSku(), getPrice()) and the product type. The stand-in store
// knows no products; only a test adds one (BillingTestHooks.addSkuDetails).
package com.android.billingclient.api;

public class SkuDetails {

    private final String sku;
    private final String type;
    private final String price;

    SkuDetails(String sku, String type, String price) {
        this.sku = sku;
        this.type = type;
        this.price = price;
    }

    public String getSku() {
        return sku;
    }

    public String getType() {
        return type;
    }

    public String getPrice() {
        return price;
    }
}
