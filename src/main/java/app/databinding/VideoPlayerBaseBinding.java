/*
 * Declares the shared base for video player screen bindings: sixteen public final view references
 * that the constructor sets once. They cover the player, thumbnail and icons, aspect-ratio
 * container, control and edge layouts, loading bar, separators and native ad views. Subclasses map
 * the inflated layout, pass each view in this parameter order, and supply the rebind methods that
 * ViewDataBinding leaves abstract.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.facebook.ads.NativeAdLayout;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.welvanor.luv.luv_nativeAdTemplates.LuvTemplateView;

public abstract class VideoPlayerBaseBinding extends ViewDataBinding {
    public final LinearLayout adZoneLayout;
    public final PlayerView playerView;
    public final ImageView thumbImage;
    public final ImageView playIcon;
    public final ImageView primaryImage;
    public final ImageView secondaryImage;
    public final AspectRatioFrameLayout aspectRatioContainer;
    public final LinearLayout controlsLayout;
    public final LinearLayout bottomLayout;
    public final LinearLayout topLayout;
    public final NativeAdLayout nativeAdView;
    public final LuvTemplateView nativeTemplateView;
    public final ProgressBar loadingProgress;
    /**
     * Typed as plain View, so only generic View members are reachable without a cast.
     */
    public final View separatorView;
    public final FrameLayout adContainer;
    public final View bottomSeparatorView;

    /**
     * bindingComponent is typed as Object and handed unchanged to the ViewDataBinding constructor.
     * localFieldCount tells the base class how many observable fields the subclass tracks.
     */
    protected VideoPlayerBaseBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout adZoneLayout,
            PlayerView playerView,
            ImageView thumbImage,
            ImageView playIcon,
            ImageView primaryImage,
            ImageView secondaryImage,
            AspectRatioFrameLayout aspectRatioContainer,
            LinearLayout controlsLayout,
            LinearLayout bottomLayout,
            LinearLayout topLayout,
            NativeAdLayout nativeAdView,
            LuvTemplateView nativeTemplateView,
            ProgressBar loadingProgress,
            View separatorView,
            FrameLayout adContainer,
            View bottomSeparatorView) {
        // The base constructor must run first. The final fields are then assigned in parameter
        // order, so a view reference cannot be swapped after construction.
        super(bindingComponent, root, localFieldCount);
        this.adZoneLayout = adZoneLayout;
        this.playerView = playerView;
        this.thumbImage = thumbImage;
        this.playIcon = playIcon;
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        this.aspectRatioContainer = aspectRatioContainer;
        this.controlsLayout = controlsLayout;
        this.bottomLayout = bottomLayout;
        this.topLayout = topLayout;
        this.nativeAdView = nativeAdView;
        this.nativeTemplateView = nativeTemplateView;
        this.loadingProgress = loadingProgress;
        this.separatorView = separatorView;
        this.adContainer = adContainer;
        this.bottomSeparatorView = bottomSeparatorView;
    }
}
