/*
 * Declares, as public final fields, the views of a video detail layout: a player and thumbnail,
 * action buttons, a caption, a toolbar, native ad slots and dividers. It also holds two nested
 * bindings for included layouts. A subclass maps the inflated layout and passes each piece to the
 * one constructor. That constructor forwards the root and local field count to ViewDataBinding,
 * then stores every argument once, and callers read the fields directly afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.ads.NativeAdLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.welvanor.luv.luv_nativeAdTemplates.LuvTemplateView;

/**
 * Base for a video detail screen. adHeader and bottomBarInclude are bindings rather than views, so
 * their views are reached through those objects.
 */
public abstract class ActivityVideoPreviewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CardView topCard;

  @NonNull
  public final CardView bottomCard;

  /**
   * An ExoPlayer PlayerView. Nothing here attaches a player to it, so it shows no video until one
   * is set on it.
   */
  @NonNull
  public final PlayerView videoPlayer;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final ImageView saveButton;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final ImageView copyButton;

  @NonNull
  public final ImageView repostButton;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView sliderImage;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final CircleProgressBaseBinding adHeader;

  /**
   * A plain LinearLayout view of this layout, not to be confused with bottomBarInclude, which is a
   * nested binding.
   */
  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final NativeAdLayout nativeAdContainer;

  @NonNull
  public final LuvTemplateView templateView;

  @NonNull
  public final ContainerBinding bottomBarInclude;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View separatorView;

  /**
   * The androidx appcompat Toolbar, a different type from the platform android.widget.Toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View bottomDivider;

  /**
   * The parameter list has seven ImageView arguments in a row, from thumbnailImage to sliderImage,
   * plus two CardViews and two plain Views. Same-typed arguments can be swapped without a compile
   * error and would then bind the wrong view. Each field is final and set only here.
   */
  protected ActivityVideoPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerLayout, ConstraintLayout contentLayout, CardView topCard,
      CardView bottomCard, PlayerView videoPlayer, ImageView thumbnailImage, ImageView saveButton,
      ImageView deleteButton, ImageView copyButton, ImageView repostButton, ImageView backButton,
      ImageView sliderImage, TextView captionText, CircleProgressBaseBinding adHeader,
      LinearLayout bottomBar, NativeAdLayout nativeAdContainer, LuvTemplateView templateView,
      ContainerBinding bottomBarInclude, ProgressBar progressBar, View separatorView,
      Toolbar toolbar, View bottomDivider) {
    // Java runs the superclass constructor before any assignment, so ViewDataBinding receives the
    // root first.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.contentLayout = contentLayout;
    this.topCard = topCard;
    this.bottomCard = bottomCard;
    this.videoPlayer = videoPlayer;
    this.thumbnailImage = thumbnailImage;
    this.saveButton = saveButton;
    this.deleteButton = deleteButton;
    this.copyButton = copyButton;
    this.repostButton = repostButton;
    this.backButton = backButton;
    this.sliderImage = sliderImage;
    this.captionText = captionText;
    // Both nested bindings are only stored here; this constructor does not register either one as
    // a contained binding.
    this.adHeader = adHeader;
    this.bottomBar = bottomBar;
    this.nativeAdContainer = nativeAdContainer;
    this.templateView = templateView;
    this.bottomBarInclude = bottomBarInclude;
    this.progressBar = progressBar;
    this.separatorView = separatorView;
    this.toolbar = toolbar;
    // After this last assignment every field is set, and being final, none can change.
    this.bottomDivider = bottomDivider;
  }
}
