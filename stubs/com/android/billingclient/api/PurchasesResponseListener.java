// Stand-in for Google Play Billing (com.android.billingclient:billing 4.x), which cannot be had here.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
