// Stand-in for Google Play Billing (com.android.billingclient:billing 4.x), which cannot be had here.
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
