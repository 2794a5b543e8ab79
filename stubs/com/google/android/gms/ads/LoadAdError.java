// Stand-in for com.google.android.gms.ads.LoadAdError (Google Mobile Ads SDK, not served here).
// The stand-in loads never fail, so nothing here creates one; it is the type the callbacks take.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
