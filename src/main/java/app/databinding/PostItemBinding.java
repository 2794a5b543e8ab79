/*
 * Gives final, typed fields for the views of an item layout. These are a CircleImageView avatar,
 * an ExoPlayer PlayerView, image and icon views, AppCompat text views, an ExpandableTextView, a
 * progress bar and several container layouts. A subclass resolves the sixteen views and passes
 * them to the protected constructor in declaration order. The fields are assigned once and carry
 * no bound data, so callers set whatever these views show.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.welvanor.luv.other_tools.myview.ExpandableTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class PostItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CircleImageView avatarImage;

  /**
   * The PlayerView shows playback only after a Player is set on it with setPlayer; this binding
   * never does so.
   */
  @NonNull
  public final PlayerView videoPlayer;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final AppCompatImageView playIcon;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final LinearLayout statsLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final RelativeLayout mediaContainer;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final ExpandableTextView captionText;

  @NonNull
  public final AppCompatTextView likesText;

  @NonNull
  public final AppCompatTextView countText;

  /**
   * Four parameters share the AppCompatTextView type and three share LinearLayout. Only the
   * argument order ties each of these views to its field, and a swap would still compile.
   */
  protected PostItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, CircleImageView avatarImage, PlayerView videoPlayer,
      ImageView thumbnailImage, AppCompatImageView playIcon, ImageView moreIcon,
      LinearLayout actionsLayout, LinearLayout statsLayout, LinearLayout footerLayout,
      ProgressBar loadingBar, RelativeLayout mediaContainer, AppCompatTextView titleText,
      AppCompatTextView subtitleText, ExpandableTextView captionText, AppCompatTextView likesText,
      AppCompatTextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.videoPlayer = videoPlayer;
    this.thumbnailImage = thumbnailImage;
    this.playIcon = playIcon;
    this.moreIcon = moreIcon;
    this.actionsLayout = actionsLayout;
    this.statsLayout = statsLayout;
    this.footerLayout = footerLayout;
    this.loadingBar = loadingBar;
    this.mediaContainer = mediaContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.likesText = likesText;
    this.countText = countText;
  }
}
