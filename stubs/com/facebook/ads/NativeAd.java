// Stand-in for com.facebook.ads.NativeAd (Facebook Audience Network SDK, not served here).
// The project never creates or loads one, so an instance is never loaded; its texts are the
// plain placeholders of the stand-in ads.
package com.facebook.ads;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class NativeAd {

    private final List<View> registeredViews = new ArrayList<>();
    private boolean loaded;

    public boolean isAdLoaded() {
        return loaded;
    }

    public String getAdvertiserName() {
        return "Ad";
    }

    public String getAdBodyText() {
        return "Sponsored";
    }

    public String getAdSocialContext() {
        return null;
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    public boolean hasCallToAction() {
        return getAdCallToAction() != null;
    }

    public String getAdCallToAction() {
        return "Open";
    }

    public void registerViewForInteraction(View view, MediaView mediaView, MediaView adIconView,
                                           List<View> clickableViews) {
        registeredViews.clear();
        registeredViews.add(view);
        registeredViews.addAll(clickableViews);
    }

    public void unregisterView() {
        registeredViews.clear();
    }

    public void destroy() {
        unregisterView();
        loaded = false;
    }
}
