/*
 * Binds a layout holding a JZVideoPlayerStandard, an ExoPlayer PlayerView, two ConstraintLayouts,
 * nine ImageViews, linear layouts, a progress bar and a RelativeLayout, with no binding variables.
 * Construction runs once: mapBindings collects the root and seventeen id-mapped views into an
 * 18-slot array. The private constructor casts them into VideoPlayerBinding's fields and keeps the
 * root privately. Later calls only flip a dirty flag between invalidateAll and executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import rolex.video.status.maker.R;

public class RowLayoutVideoSliderBindingImpl extends VideoPlayerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();;

  // views
  @NonNull
  private final android.widget.RelativeLayout rootLayout;

  /**
   * Starts at -1, all bits set, so hasPendingBindings is true until the first executeBindings;
   * invalidateAll in the constructor replaces it with 1.
   */
  private long mDirtyFlags = -1l;

  // view ids mapped to their index in the bindings array
  static {
    sViewsWithIds.put(R.id.exo_player_view, 1);
    sViewsWithIds.put(R.id.cvExoPlayer, 2);
    sViewsWithIds.put(R.id.imageViewMain, 3);
    sViewsWithIds.put(R.id.clPlayer, 4);
    sViewsWithIds.put(R.id.playerView, 5);
    sViewsWithIds.put(R.id.llEmptyView, 6);
    sViewsWithIds.put(R.id.ivPlay, 7);
    sViewsWithIds.put(R.id.pbMain, 8);
    sViewsWithIds.put(R.id.iv_slider_image, 9);
    sViewsWithIds.put(R.id.rltoolbar, 10);
    sViewsWithIds.put(R.id.ib_back_button, 11);
    sViewsWithIds.put(R.id.llbottom, 12);
    sViewsWithIds.put(R.id.ib_repost_item, 13);
    sViewsWithIds.put(R.id.ib_copy_caption, 14);
    sViewsWithIds.put(R.id.ib_delete_item, 15);
    sViewsWithIds.put(R.id.ib_share_item, 16);
    sViewsWithIds.put(R.id.ib_save_item, 17);
  }

  public RowLayoutVideoSliderBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private RowLayoutVideoSliderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow VideoPlayerBinding's parameter order, not index order; for example,
    // bindings[4] comes first and bindings[1] third. The nine ImageView casts are easy to mispair,
    // because any swap still compiles and only shows as wrong views at runtime.
    super(bindingComponent, root, 0
          , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
          , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
          , (com.welvanor.luv.jiaozivideoplayer.JZVideoPlayerStandard) bindings[1]
          , (android.widget.ImageView) bindings[11]
          , (android.widget.ImageView) bindings[14]
          , (android.widget.ImageView) bindings[15]
          , (android.widget.ImageView) bindings[13]
          , (android.widget.ImageView) bindings[17]
          , (android.widget.ImageView) bindings[16]
          , (android.widget.ImageView) bindings[3]
          , (android.widget.ImageView) bindings[7]
          , (android.widget.ImageView) bindings[9]
          , (android.widget.LinearLayout) bindings[6]
          , (android.widget.LinearLayout) bindings[12]
          , (android.widget.ProgressBar) bindings[8]
          , (com.google.android.exoplayer2.ui.PlayerView) bindings[5]
          , (android.widget.RelativeLayout) bindings[10]
          );
    // Index 0 is the root, held only here and not passed to the superclass.
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    // requestRebind schedules executeBindings rather than running it now, so the flag stays 1
    // until then.
    requestRebind();
  }

}
