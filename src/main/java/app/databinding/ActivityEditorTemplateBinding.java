/*
 * Gives a screen direct, typed access to its views: layouts, a card, an ExoPlayer PlayerView with
 * an aspect-ratio frame, five numbered images plus side and corner images, a Lottie animation, a
 * title, a progress bar, two ad containers and a nested binding for an included layout. A concrete
 * subclass finds the views and passes them all to the protected constructor. That constructor
 * hands the root and binding component to ViewDataBinding before storing each reference in a final
 * field, so the set of views is fixed for the binding's lifetime.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.ads.NativeAdLayout;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.welvanor.luv.luv_nativeAdTemplates.LuvTemplateView;

public abstract class ActivityEditorTemplateBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final ConstraintLayout layoutBottomConstraint;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final ImageView imageThird;

  @NonNull
  public final ImageView imageFourth;

  @NonNull
  public final ImageView imageFifth;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AspectRatioFrameLayout frameAspect;

  /**
   * Binding of an included layout rather than a view; its views are reached through that binding's
   * own fields.
   */
  @NonNull
  public final ConnectionErrorBinding includedBinding;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ImageView imageSide;

  @NonNull
  public final ImageView imageCorner;

  @NonNull
  public final LinearLayout layoutFooter;

  /**
   * Container type from the Facebook Audience Network SDK.
   */
  @NonNull
  public final NativeAdLayout adLayout;

  @NonNull
  public final LuvTemplateView templateView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View overlayView;

  /**
   * Arguments are assigned by position, so a subclass must pass views in exactly this parameter
   * order; neighbouring parameters of the same type, such as the five numbered ImageViews, would
   * silently swap if reordered. _localFieldCount sizes ViewDataBinding's table of observed fields.
   */
  protected ActivityEditorTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout layoutRoot, LinearLayout layoutContainer, ConstraintLayout layoutTop,
      ConstraintLayout layoutBottomConstraint, CardView cardView, PlayerView playerView,
      ImageView imageFirst, ImageView imageSecond, ImageView imageThird, ImageView imageFourth,
      ImageView imageFifth, LottieAnimationView animationView, AspectRatioFrameLayout frameAspect,
      ConnectionErrorBinding includedBinding, TextView textTitle, ImageView imageSide,
      ImageView imageCorner, LinearLayout layoutFooter, NativeAdLayout adLayout,
      LuvTemplateView templateView, ProgressBar progressBar, View dividerView, View overlayView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.layoutContainer = layoutContainer;
    this.layoutTop = layoutTop;
    this.layoutBottomConstraint = layoutBottomConstraint;
    this.cardView = cardView;
    this.playerView = playerView;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.imageFourth = imageFourth;
    this.imageFifth = imageFifth;
    this.animationView = animationView;
    this.frameAspect = frameAspect;
    this.includedBinding = includedBinding;
    this.textTitle = textTitle;
    this.imageSide = imageSide;
    this.imageCorner = imageCorner;
    this.layoutFooter = layoutFooter;
    this.adLayout = adLayout;
    this.templateView = templateView;
    this.progressBar = progressBar;
    this.dividerView = dividerView;
    this.overlayView = overlayView;
  }
}
