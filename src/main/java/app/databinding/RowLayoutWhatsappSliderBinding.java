/*
 * Holds the views of a slider row as public final fields: two video players of different kinds, a
 * set of action and status icons, a progress bar, an action LinearLayout and an ad zone
 * RelativeLayout. The protected constructor sets them once from what a subclass passes.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.welvanor.luv.jiaozivideoplayer.JZVideoPlayerStandard;

public abstract class RowLayoutWhatsappSliderBinding extends ViewDataBinding {

    public final JZVideoPlayerStandard videoPlayer;
    public final PlayerView exoPlayer;
    public final ImageView playIcon;
    public final ImageView shareIcon;
    public final ImageView createIcon;
    public final ImageView saveIcon;
    public final ImageView backIcon;
    public final ImageView premiumIcon;
    public final ImageView likeIcon;
    public final LinearLayout actionLayout;
    public final ImageView playButtonIcon;
    public final ProgressBar progressBar;
    public final RelativeLayout adZone;

    /**
     * Eight of the thirteen view arguments are ImageViews, seven of them in a row. A subclass that
     * passes them in another order still compiles and silently swaps icons.
     */
    protected RowLayoutWhatsappSliderBinding(Object bindingComponent, View root, int localFieldCount, JZVideoPlayerStandard videoPlayer, PlayerView exoPlayer, ImageView playIcon, ImageView shareIcon, ImageView createIcon, ImageView saveIcon, ImageView backIcon, ImageView premiumIcon, ImageView likeIcon, LinearLayout actionLayout, ImageView playButtonIcon, ProgressBar progressBar, RelativeLayout adZone) {
        super(bindingComponent, root, localFieldCount);
        this.videoPlayer = videoPlayer;
        this.exoPlayer = exoPlayer;
        this.playIcon = playIcon;
        this.shareIcon = shareIcon;
        this.createIcon = createIcon;
        this.saveIcon = saveIcon;
        this.backIcon = backIcon;
        this.premiumIcon = premiumIcon;
        this.likeIcon = likeIcon;
        this.actionLayout = actionLayout;
        this.playButtonIcon = playButtonIcon;
        this.progressBar = progressBar;
        this.adZone = adZone;
    }
}
