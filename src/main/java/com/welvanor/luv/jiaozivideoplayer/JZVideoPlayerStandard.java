/*
 * Adds no behaviour of its own. Both constructors pass straight to JZVideoPlayer, which adds the
 * VideoView and registers the player for releaseAll.
 */
package com.welvanor.luv.jiaozivideoplayer;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The list video player placed in layouts.
 */
public class JZVideoPlayerStandard extends JZVideoPlayer {

    public JZVideoPlayerStandard(Context context) {
        super(context);
    }

    public JZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
