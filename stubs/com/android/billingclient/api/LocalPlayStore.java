// Stand-in for Google Play Billing (com.android.billingclient:billing 4.x), which cannot be had here.
// Not a class of the real library: the in-memory "Play Store" behind the stand-in BillingClient.
// It starts empty (no products, no purchases: the user is unpaid). Only BillingTestHooks, which only
// tests call, puts anything in it.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class LocalPlayStore {

    private static final class Owned {
        final String sku;
        final String type;
        final String token;
        final int state;
        boolean acknowledged;

        Owned(String sku, String type, String token, int state, boolean acknowledged) {
            this.sku = sku;
            this.type = type;
            this.token = token;
            this.state = state;
            this.acknowledged = acknowledged;
        }

        Purchase toPurchase() {
            return new Purchase(Collections.singletonList(sku), token, state, acknowledged);
        }
    }

    private static final Map<String, SkuDetails> products = new LinkedHashMap<>();
    private static final Map<String, Owned> purchases = new LinkedHashMap<>();
    private static boolean approveNextFlow;

    private LocalPlayStore() {
    }

    static synchronized void addProduct(SkuDetails details) {
        products.put(details.getSku(), details);
    }

    static synchronized void addPurchase(String sku, String type, String token, int state, boolean acknowledged) {
        purchases.put(token, new Owned(sku, type, token, state, acknowledged));
    }

    static synchronized void setApproveNextFlow(boolean approve) {
        approveNextFlow = approve;
    }

    /** True once after a test asked for the next purchase flow to be paid. */
    static synchronized boolean takeApproveNextFlow() {
        boolean approve = approveNextFlow;
        approveNextFlow = false;
        return approve;
    }

    static synchronized void clear() {
        products.clear();
        purchases.clear();
        approveNextFlow = false;
    }

    static synchronized List<SkuDetails> products(List<String> skus, String type) {
        List<SkuDetails> found = new ArrayList<>();
        for (String sku : skus) {
            SkuDetails details = products.get(sku);
            if (details != null && details.getType().equals(type)) {
                found.add(details);
            }
        }
        return found;
    }

    static synchronized List<Purchase> purchases(String type) {
        List<Purchase> found = new ArrayList<>();
        for (Owned owned : purchases.values()) {
            if (owned.type.equals(type)) {
                found.add(owned.toPurchase());
            }
        }
        return found;
    }

    static synchronized Purchase purchase(String token) {
        Owned owned = purchases.get(token);
        return owned == null ? null : owned.toPurchase();
    }

    /** Marks a purchase acknowledged; false when the token is unknown. */
    static synchronized boolean acknowledge(String token) {
        Owned owned = purchases.get(token);
        if (owned == null) {
            return false;
        }
        owned.acknowledged = true;
        return true;
    }
}
