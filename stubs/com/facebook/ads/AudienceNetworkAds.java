// Stand-in for com.facebook.ads.AudienceNetworkAds (Facebook Audience Network SDK, not served
// here). There is no SDK to start: initializing does nothing.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
    }
}
