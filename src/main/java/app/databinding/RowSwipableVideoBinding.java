/*
 * Holds the views of one swipeable video row: a player view with a thumbnail card and play icon,
 * loading and like animations, a like button, and download, share, whatsapp and more icons in left
 * and right action groups. It also holds a title and duration, a native ad area with a progress
 * bar, and a nested binding for a no-connection block. The abstract class stores what its subclass
 * passes in and adds no behavior, so code using the row reaches every view through these public
 * final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.ads.NativeAdLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.welvanor.luv.luv_utils.likeButton.LikeButton;

public abstract class RowSwipableVideoBinding extends ViewDataBinding {

  public final LinearLayout rootLayout;

  public final LikeButton likeButton;

  public final ConstraintLayout videoInfoLayout;

  public final CardView thumbnailCard;

  /**
   * An ExoPlayer PlayerView. Nothing in this class attaches a player to it.
   */
  public final PlayerView playerView;

  public final ImageView playIcon;

  public final ImageView downloadIcon;

  public final ImageView shareIcon;

  public final LottieAnimationView loadingAnimation;

  public final ImageView whatsappIcon;

  public final ImageView moreIcon;

  /**
   * This is a nested binding rather than a view, so its views and pending bindings are handled
   * through that object.
   */
  public final ConnectionErrorBinding noInternetLayout;

  public final ConstraintLayout actionsLayout;

  public final LinearLayout leftActionsLayout;

  public final LinearLayout rightActionsLayout;

  public final LottieAnimationView likeAnimation;

  public final NativeAdLayout nativeAdLayout;

  public final ProgressBar progressBar;

  public final RelativeLayout adContainer;

  public final View separatorView;

  public final RelativeLayout bottomLayout;

  public final TextView titleText;

  public final TextView durationText;

  public final RelativeLayout moreLayout;

  public final View bottomSeparator;

  /**
   * Takes twenty-five view arguments after the three base ones, each stored unchanged in the field
   * of the same name. Their order must match whatever subclass calls this constructor.
   */
  protected RowSwipableVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, LikeButton likeButton, ConstraintLayout videoInfoLayout,
      CardView thumbnailCard, PlayerView playerView, ImageView playIcon, ImageView downloadIcon,
      ImageView shareIcon, LottieAnimationView loadingAnimation, ImageView whatsappIcon,
      ImageView moreIcon, ConnectionErrorBinding noInternetLayout, ConstraintLayout actionsLayout,
      LinearLayout leftActionsLayout, LinearLayout rightActionsLayout,
      LottieAnimationView likeAnimation, NativeAdLayout nativeAdLayout, ProgressBar progressBar,
      RelativeLayout adContainer, View separatorView, RelativeLayout bottomLayout,
      TextView titleText, TextView durationText, RelativeLayout moreLayout, View bottomSeparator) {
    // Base setup runs first and the fields are assigned afterwards, so the base constructor never
    // sees them.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.likeButton = likeButton;
    this.videoInfoLayout = videoInfoLayout;
    this.thumbnailCard = thumbnailCard;
    this.playerView = playerView;
    this.playIcon = playIcon;
    this.downloadIcon = downloadIcon;
    this.shareIcon = shareIcon;
    this.loadingAnimation = loadingAnimation;
    this.whatsappIcon = whatsappIcon;
    this.moreIcon = moreIcon;
    this.noInternetLayout = noInternetLayout;
    this.actionsLayout = actionsLayout;
    this.leftActionsLayout = leftActionsLayout;
    this.rightActionsLayout = rightActionsLayout;
    this.likeAnimation = likeAnimation;
    this.nativeAdLayout = nativeAdLayout;
    this.progressBar = progressBar;
    this.adContainer = adContainer;
    this.separatorView = separatorView;
    this.bottomLayout = bottomLayout;
    this.titleText = titleText;
    this.durationText = durationText;
    this.moreLayout = moreLayout;
    this.bottomSeparator = bottomSeparator;
  }
}
