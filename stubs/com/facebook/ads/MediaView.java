// Stand-in for com.facebook.ads.MediaView (Facebook Audience Network SDK, not served here).
// A plain view: the stand-in ads have no media to show.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MediaView extends View {

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
