// Stand-in for com.google.android.gms.ads.MobileAds (Google Mobile Ads SDK, not served here).
// There is no SDK to start: initializing does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
