/*
 * Declares final references to the views of a video player screen. These include two player
 * widgets (a JZVideoPlayerStandard and a PlayerView), ImageViews for play, pause, next, previous,
 * share, delete, fullscreen, volume and close, top and bottom ConstraintLayouts, a controls row, a
 * progress bar and two ad containers. A concrete subclass supplies every view once through the
 * constructor, and the references never change.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.welvanor.luv.jiaozivideoplayer.JZVideoPlayerStandard;

public abstract  class VideoPlayerBinding extends ViewDataBinding {
    /**
     * The seventeen arguments after _localFieldCount go to fields by position. Nine are
     * ImageViews, two are ConstraintLayouts and two are LinearLayouts, so an argument-order
     * mistake still compiles and binds the wrong control.
     */
    protected VideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout topLayout, ConstraintLayout bottomLayout, JZVideoPlayerStandard videoPlayer, ImageView play, ImageView pause, ImageView next, ImageView previous, ImageView share, ImageView delete, ImageView fullscreenButton, ImageView volumeButton, ImageView closeButton, LinearLayout controlsLayout, LinearLayout adContainer, ProgressBar progressBar, PlayerView exoPlayerView, RelativeLayout adContainerRel) {
        super(_bindingComponent, _root, _localFieldCount);
         this.topLayout = topLayout;
         this.bottomLayout = bottomLayout;
         this.videoPlayer = videoPlayer;
         this.play = play;
         this.pause = pause;
         this.next = next;
         this.previous = previous;
         this.share = share;
         this.delete = delete;
         this.fullscreenButton = fullscreenButton;
         this.volumeButton = volumeButton;
         this.closeButton = closeButton;
         this.controlsLayout = controlsLayout;
         this.adContainer = adContainer;
         this.progressBar = progressBar;
         this.exoPlayerView = exoPlayerView;
         this.adContainerRel = adContainerRel;
    }
    public final ConstraintLayout topLayout;
    public final ConstraintLayout bottomLayout;
    public final JZVideoPlayerStandard videoPlayer;
    public final ImageView play;
    public final ImageView pause;
    public final ImageView next;
    public final ImageView previous;
    public final ImageView share;
    public final ImageView delete;
    public final ImageView fullscreenButton;
    public final ImageView volumeButton;
    public final ImageView closeButton;
    public final LinearLayout controlsLayout;
    public final LinearLayout adContainer;
    public final ProgressBar progressBar;
    /**
     * This PlayerView and videoPlayer are both player widgets; nothing in this class decides which
     * one is used.
     */
    public final PlayerView exoPlayerView;
    public final RelativeLayout adContainerRel;
}
