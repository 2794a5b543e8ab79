/*
 * Keeps typed references to the views of a video screen: an ExoPlayer PlayerView inside an
 * aspect-ratio frame, several images, a Lottie animation, a bottom bar of action layouts, two ad
 * containers, title and description texts, and the binding of an included layout. Nothing here
 * reads or writes the views. A concrete subclass locates them and passes them to the protected
 * constructor, which registers root and component with ViewDataBinding and then fixes each
 * reference in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.ads.NativeAdLayout;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.welvanor.luv.luv_nativeAdTemplates.LuvTemplateView;

public abstract class ExtendedVideoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ImageView imageMain;

  @NonNull
  public final ImageView imageSecondary;

  @NonNull
  public final ImageView imageOverlay;

  @NonNull
  public final ImageView imagePlay;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView imageThumb;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final AspectRatioFrameLayout aspectFrame;

  /**
   * Nested binding for an included layout; its views are reached through its own fields, not
   * through this class.
   */
  @NonNull
  public final ConnectionErrorBinding includedBinding;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutActions;

  /**
   * The copy, share and delete layouts are exposed one by one, so callers reach each directly
   * instead of by id lookup.
   */
  @NonNull
  public final LinearLayout layoutCopy;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final LinearLayout layoutDelete;

  @NonNull
  public final NativeAdLayout adLayout;

  @NonNull
  public final LuvTemplateView templateView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View dividerView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final View overlayView;

  /**
   * Order matters: the arguments are stored by position, and with many parameters of shared types
   * (six ImageViews, six LinearLayouts, two plain Views) a swapped argument compiles but wires the
   * wrong view. _localFieldCount sizes ViewDataBinding's table of observed fields.
   */
  protected ExtendedVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutContainer, PlayerView playerView, ImageView imageMain,
      ImageView imageSecondary, ImageView imageOverlay, ImageView imagePlay,
      LottieAnimationView animationView, ImageView imageThumb, ImageView imageAvatar,
      AspectRatioFrameLayout aspectFrame, ConnectionErrorBinding includedBinding,
      LinearLayout layoutBottom, LinearLayout layoutActions, LinearLayout layoutCopy,
      LinearLayout layoutShare, LinearLayout layoutDelete, NativeAdLayout adLayout,
      LuvTemplateView templateView, ProgressBar progressBar, View dividerView,
      FrameLayout frameContainer, TextView textTitle, TextView textDescription, View overlayView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContainer = layoutContainer;
    this.playerView = playerView;
    this.imageMain = imageMain;
    this.imageSecondary = imageSecondary;
    this.imageOverlay = imageOverlay;
    this.imagePlay = imagePlay;
    this.animationView = animationView;
    this.imageThumb = imageThumb;
    this.imageAvatar = imageAvatar;
    this.aspectFrame = aspectFrame;
    this.includedBinding = includedBinding;
    this.layoutBottom = layoutBottom;
    this.layoutActions = layoutActions;
    this.layoutCopy = layoutCopy;
    this.layoutShare = layoutShare;
    this.layoutDelete = layoutDelete;
    this.adLayout = adLayout;
    this.templateView = templateView;
    this.progressBar = progressBar;
    this.dividerView = dividerView;
    this.frameContainer = frameContainer;
    this.textTitle = textTitle;
    this.textDescription = textDescription;
    this.overlayView = overlayView;
  }
}
