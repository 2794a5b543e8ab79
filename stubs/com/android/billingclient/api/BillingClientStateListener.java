// Stand-in for Google Play Billing (com.android.billingclient:billing 4.x), which cannot be had here.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
