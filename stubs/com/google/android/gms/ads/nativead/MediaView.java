// Stand-in for com.google.android.gms.ads.nativead.MediaView (Google Mobile Ads SDK, not served
// here). A FrameLayout that shows the main image of the media content, when there is one.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.MediaContent;

public class MediaView extends FrameLayout {

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaContent(MediaContent mediaContent) {
        Drawable image = mediaContent == null ? null : mediaContent.getMainImage();
        setForeground(image);
    }
}
