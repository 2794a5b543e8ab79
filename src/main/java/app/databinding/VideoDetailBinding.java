/*
 * Binds a detail layout of a PhotoView, an ExoPlayer PlayerView, a CircleImageView, an
 * ExpandableTextView, several AppCompat texts and images, and supporting layouts, with no binding
 * variables. mapBindings gathers seventeen id-mapped views and the root into an 18-slot array
 * once. The private constructor casts them into StatusDetailBinding's fields. Afterwards,
 * invalidateAll, executeBindings and hasPendingBindings only coordinate one dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import rolex.video.status.maker.R;

public class VideoDetailBinding extends StatusDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();;

  private long mDirtyFlags = -1l;

  // view ids mapped to their index in the bindings array
  static {
    sViewsWithIds.put(R.id.iv_preview, 1);
    sViewsWithIds.put(R.id.rel_player, 2);
    sViewsWithIds.put(R.id.exo_player_video_detail, 3);
    sViewsWithIds.put(R.id.ivThumb, 4);
    sViewsWithIds.put(R.id.view_main, 5);
    sViewsWithIds.put(R.id.iv_play_video, 6);
    sViewsWithIds.put(R.id.progressBar_exoplayer, 7);
    sViewsWithIds.put(R.id.ll_blank, 8);
    sViewsWithIds.put(R.id.ll_bottom, 9);
    sViewsWithIds.put(R.id.cv_avatar, 10);
    sViewsWithIds.put(R.id.tv_index, 11);
    sViewsWithIds.put(R.id.tv_username, 12);
    sViewsWithIds.put(R.id.tv_describe, 13);
    sViewsWithIds.put(R.id.iv_expand, 14);
    sViewsWithIds.put(R.id.rl_copy, 15);
    sViewsWithIds.put(R.id.tv_copy_all, 16);
    sViewsWithIds.put(R.id.tv_copy_tags, 17);
  }

  public VideoDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 18 is index 0 for the root plus indexes 1 to 17 from the table above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private VideoDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow StatusDetailBinding's parameter order, not index order: bindings[10] goes
    // first, and the root, bindings[0], is the eleventh argument. A type mismatch in the layout
    // surfaces here as a ClassCastException.
    super(bindingComponent, root, 0
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[10]
        , (com.google.android.exoplayer2.ui.PlayerView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
        , (android.widget.ImageView) bindings[6]
        , (com.github.chrisbanes.photoview.PhotoView) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.ProgressBar) bindings[7]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.RelativeLayout) bindings[15]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
        , (com.welvanor.luv.other_tools.myview.ExpandableTextView) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (android.view.View) bindings[5]
        );
    // Clears the marker tag on the inherited layoutMiddle view after mapBindings has used it;
    // setRootTag then records this binding on the root view.
    this.layoutMiddle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // With no variables there is nothing to push into views, so clearing the flag is the whole
        // rebind.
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
    requestRebind();
  }

}
