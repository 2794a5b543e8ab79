// Stand-in for com.facebook.ads.AdOptionsView (Facebook Audience Network SDK, not served here).
// A plain view made for an ad inside its NativeAdLayout; it shows nothing.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdOptionsView extends View {

    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
