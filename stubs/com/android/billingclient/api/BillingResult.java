// Stand-in for Google Play Billing (com.android.billingclient:billing 4.x), which cannot be had here.
// BillingResult: only what the app calls (getResponseCode()), plus the debug message.
package com.android.billingclient.api;

public final class BillingResult {

    private final int responseCode;
    private final String debugMessage;

    BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }
}
