// Stand-in for Google Play Billing (com.android.billingclient:billing 4.x), which cannot be had here.
// Not a class of the real library: hooks that ONLY TESTS call to give the stand-in store products or
// purchases. Nothing in the app or its start path calls them, so a normal run is always unpaid.
package com.android.billingclient.api;

import java.util.UUID;

public final class BillingTestHooks {

    private BillingTestHooks() {
    }

    /** Test hook: the store now sells this product (type "subs" or "inapp") at the given price text. */
    public static void addSkuDetails(String sku, String type, String price) {
        LocalPlayStore.addProduct(new SkuDetails(sku, type, price));
    }

    /** Test hook: the user now owns this product (state PURCHASED); returns the purchase token. */
    public static String addPurchase(String sku, String type, boolean acknowledged) {
        String token = UUID.randomUUID().toString();
        LocalPlayStore.addPurchase(sku, type, token, Purchase.PurchaseState.PURCHASED, acknowledged);
        return token;
    }

    /** Test hook: the next purchase flow ends paid (OK with a new, unacknowledged purchase). */
    public static void approveNextPurchaseFlow() {
        LocalPlayStore.setApproveNextFlow(true);
    }

    /** Test hook: whether the purchase with this token has been acknowledged (false if unknown). */
    public static boolean isAcknowledged(String purchaseToken) {
        Purchase purchase = LocalPlayStore.purchase(purchaseToken);
        return purchase != null && purchase.isAcknowledged();
    }

    /** Test hook: back to an empty store. */
    public static void reset() {
        LocalPlayStore.clear();
    }
}
