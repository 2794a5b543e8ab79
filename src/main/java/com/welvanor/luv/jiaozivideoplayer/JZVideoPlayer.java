package com.welvanor.luv.jiaozivideoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.VideoView;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Base of the list video players: a frame holding a VideoView. displayType tells
 * JZResizeTextureView how to fit the video (1, 2 or 3; 0 is the default fit), and releaseAll()
 * stops every player that exists.
 */
public abstract class JZVideoPlayer extends FrameLayout {

    public static int displayType = 0;

    private static final Set<JZVideoPlayer> PLAYERS =
            Collections.newSetFromMap(new WeakHashMap<JZVideoPlayer, Boolean>());

    protected final VideoView videoView;

    public JZVideoPlayer(Context context) {
        this(context, null);
    }

    public JZVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        synchronized (PLAYERS) {
            PLAYERS.add(this);
        }
    }

    public static void releaseAll() {
        synchronized (PLAYERS) {
            for (JZVideoPlayer player : PLAYERS) {
                player.videoView.stopPlayback();
            }
        }
    }
}
