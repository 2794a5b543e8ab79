/*
 * Collects the views of a screen that combines a toolbar and title, a RecyclerView, an ExoPlayer
 * PlayerView in cards, static and GIF images, several RelativeLayouts, a progress bar, ad
 * containers and two nested bindings of included layouts. The class only stores references. A
 * concrete subclass finds every view and passes it to the protected constructor, which registers
 * the root with ViewDataBinding first and then fixes each reference in a final field, so callers
 * use fields instead of findViewById.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.welvanor.luv.luv_nativeAdTemplates.LuvTemplateView;

import pl.droidsonroids.gif.GifImageView;

public abstract class GalleryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final ConstraintLayout layoutConstraint;

  @NonNull
  public final CardView cardPrimary;

  @NonNull
  public final CardView cardSecondary;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final RelativeLayout layoutOverlay;

  @NonNull
  public final LinearLayout layoutFooter;

  /**
   * Nested binding of an included layout; its views live on its own fields.
   */
  @NonNull
  public final CircleProgressBaseBinding includedBinding;

  @NonNull
  public final LinearLayout layoutActions;

  @NonNull
  public final NativeAdLayout adLayout;

  @NonNull
  public final LuvTemplateView templateView;

  /**
   * Second nested binding, of a different included-layout type than includedBinding.
   */
  @NonNull
  public final ContainerBinding includedRowBinding;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout layoutLeft;

  @NonNull
  public final RelativeLayout layoutCenter;

  @NonNull
  public final RelativeLayout layoutRight;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View overlayView;

  /**
   * GifImageView comes from the android-gif-drawable library and can play animated GIFs, unlike
   * the plain ImageViews above.
   */
  @NonNull
  public final GifImageView gifFirst;

  @NonNull
  public final GifImageView gifSecond;

  /**
   * Arguments are assigned by position. Because types repeat, such as two CardViews, three
   * RelativeLayouts in a row and two GifImageViews, a reordered call still compiles but wires
   * views to the wrong fields. _localFieldCount sizes ViewDataBinding's table of observed fields.
   */
  protected GalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutContainer, ConstraintLayout layoutConstraint, CardView cardPrimary,
      CardView cardSecondary, PlayerView playerView, ImageView imageFirst, ImageView imageSecond,
      RelativeLayout layoutOverlay, LinearLayout layoutFooter,
      CircleProgressBaseBinding includedBinding, LinearLayout layoutActions,
      NativeAdLayout adLayout, LuvTemplateView templateView, ContainerBinding includedRowBinding,
      ProgressBar progressBar, RelativeLayout layoutLeft, RelativeLayout layoutCenter,
      RelativeLayout layoutRight, RecyclerView recyclerView, View dividerView, Toolbar toolbar,
      TextView titleText, View overlayView, GifImageView gifFirst, GifImageView gifSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContainer = layoutContainer;
    this.layoutConstraint = layoutConstraint;
    this.cardPrimary = cardPrimary;
    this.cardSecondary = cardSecondary;
    this.playerView = playerView;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.layoutOverlay = layoutOverlay;
    this.layoutFooter = layoutFooter;
    this.includedBinding = includedBinding;
    this.layoutActions = layoutActions;
    this.adLayout = adLayout;
    this.templateView = templateView;
    this.includedRowBinding = includedRowBinding;
    this.progressBar = progressBar;
    this.layoutLeft = layoutLeft;
    this.layoutCenter = layoutCenter;
    this.layoutRight = layoutRight;
    this.recyclerView = recyclerView;
    this.dividerView = dividerView;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.overlayView = overlayView;
    this.gifFirst = gifFirst;
    this.gifSecond = gifSecond;
  }
}
