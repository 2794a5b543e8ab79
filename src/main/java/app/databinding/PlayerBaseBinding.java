/*
 * Holds final references to an ExoPlayer PlayerView and twelve other views: three ImageViews, a
 * LinearLayout, two RelativeLayouts, two ProgressBars, three TextViews and a plain View. A
 * subclass constructor passes them in once. Nothing in this class changes their visibility or
 * content.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

public abstract class PlayerBaseBinding extends ViewDataBinding {
  public final PlayerView playerView;

  public final ImageView ivThumb;

  public final ImageView ivPlay;

  public final ImageView ivPause;

  public final LinearLayout layoutControls;

  public final RelativeLayout layoutLoading;

  public final ProgressBar pbBuffering;

  public final ProgressBar pbProgress;

  public final RelativeLayout layoutError;

  public final TextView tvDuration;

  public final TextView tvCurrentTime;

  public final TextView tvTitle;

  public final View overlay;

  /**
   * Same-typed groups are separated only by position: ivThumb, ivPlay and ivPause; pbBuffering and
   * pbProgress; and the three TextViews. The order a subclass passes must match this list exactly,
   * or views land in the wrong fields without any error.
   */
  protected PlayerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlayerView playerView, ImageView ivThumb, ImageView ivPlay, ImageView ivPause,
      LinearLayout layoutControls, RelativeLayout layoutLoading, ProgressBar pbBuffering,
      ProgressBar pbProgress, RelativeLayout layoutError, TextView tvDuration,
      TextView tvCurrentTime, TextView tvTitle, View overlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerView = playerView;
    this.ivThumb = ivThumb;
    this.ivPlay = ivPlay;
    this.ivPause = ivPause;
    this.layoutControls = layoutControls;
    this.layoutLoading = layoutLoading;
    this.pbBuffering = pbBuffering;
    this.pbProgress = pbProgress;
    this.layoutError = layoutError;
    this.tvDuration = tvDuration;
    this.tvCurrentTime = tvCurrentTime;
    this.tvTitle = tvTitle;
    this.overlay = overlay;
  }
}
