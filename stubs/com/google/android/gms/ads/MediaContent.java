// Stand-in for com.google.android.gms.ads.MediaContent (Google Mobile Ads SDK, not served here).
package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;

public interface MediaContent {
    /** The main image of the ad, or null when it has none (the stand-in ads have none). */
    Drawable getMainImage();
}
