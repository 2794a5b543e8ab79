// Stand-in for com.facebook.ads.InterstitialAd (Facebook Audience Network SDK, not served here).
// The project never creates or loads one, so an instance is never loaded and show does nothing.
package com.facebook.ads;

public class InterstitialAd {

    private boolean loaded;

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        return loaded;
    }

    public void destroy() {
        loaded = false;
    }
}
