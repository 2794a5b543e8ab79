/*
 * Holds final references to an ExoPlayer PlayerView, four ImageViews, two LinearLayouts and a
 * ProgressBar. A subclass sets them once through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

public abstract class RowSavedVideoBinding extends ViewDataBinding {
  public final PlayerView playerView;

  public final ImageView ivCover;

  public final ImageView ivPlay;

  public final ImageView ivReplay;

  public final ImageView ivFullscreen;

  public final LinearLayout layoutTop;

  public final LinearLayout layoutBottom;

  public final ProgressBar pbLoading;

  /**
   * The four ImageViews and the two LinearLayouts are told apart only by position, so passing
   * ivPlay and ivReplay in swapped order would compile and attach the wrong views.
   */
  protected RowSavedVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlayerView playerView, ImageView ivCover, ImageView ivPlay, ImageView ivReplay,
      ImageView ivFullscreen, LinearLayout layoutTop, LinearLayout layoutBottom,
      ProgressBar pbLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerView = playerView;
    this.ivCover = ivCover;
    this.ivPlay = ivPlay;
    this.ivReplay = ivReplay;
    this.ivFullscreen = ivFullscreen;
    this.layoutTop = layoutTop;
    this.layoutBottom = layoutBottom;
    this.pbLoading = pbLoading;
  }
}
