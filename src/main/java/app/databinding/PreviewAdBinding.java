/*
 * Binds a layout built from an AppBarLayout, a PhotoView, image, text and linear layouts, a
 * progress bar and two ad containers, with no binding variables. The public constructor finds
 * fourteen views by id plus the root. The private constructor casts them into
 * ToolbarScreenBinding's fields and keeps the root privately, and the three overrides just track
 * whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import rolex.video.status.maker.R;

public class PreviewAdBinding extends ToolbarScreenBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();;

  // views
  @NonNull
  private final android.widget.RelativeLayout rootLayout;

  private long mDirtyFlags = -1l;

  // view ids mapped to their index in the bindings array
  static {
    sViewsWithIds.put(R.id.appBar, 1);
    sViewsWithIds.put(R.id.backArrow, 2);
    sViewsWithIds.put(R.id.toolbarTitle, 3);
    sViewsWithIds.put(R.id.shareDp, 4);
    sViewsWithIds.put(R.id.user_dp, 5);
    sViewsWithIds.put(R.id.dp_download, 6);
    sViewsWithIds.put(R.id.d_icon, 7);
    sViewsWithIds.put(R.id.tv_download, 8);
    sViewsWithIds.put(R.id.progressBar, 9);
    sViewsWithIds.put(R.id.lladzone, 10);
    sViewsWithIds.put(R.id.separator, 11);
    sViewsWithIds.put(R.id.adZone, 12);
    sViewsWithIds.put(R.id.nativeTemplate, 13);
    sViewsWithIds.put(R.id.native_banner_ad_container, 14);
  }

  public PreviewAdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Fifteen slots: the RelativeLayout root at index 0, and indexes 1 to 14 from the id table.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private PreviewAdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes its views in its own parameter order, not index order: bindings[12]
    // comes first and bindings[1] second, so each index must stay paired with the right position.
    // A view whose type differs from its cast fails here with a ClassCastException.
    super(bindingComponent, root, 0
          , (android.widget.LinearLayout) bindings[12]
          , (com.google.android.material.appbar.AppBarLayout) bindings[1]
          , (android.widget.ImageView) bindings[2]
          , (android.widget.ImageView) bindings[7]
          , (android.widget.LinearLayout) bindings[6]
          , (android.widget.LinearLayout) bindings[10]
          , (com.facebook.ads.NativeAdLayout) bindings[14]
          , (com.welvanor.luv.luv_nativeAdTemplates.LuvTemplateView) bindings[13]
          , (android.widget.ProgressBar) bindings[9]
          , (android.view.View) bindings[11]
          , (android.widget.ImageView) bindings[4]
          , (android.widget.TextView) bindings[3]
          , (android.widget.TextView) bindings[8]
          , (com.github.chrisbanes.photoview.PhotoView) bindings[5]
          );
    // The root is kept only in this private field; it is not handed to the superclass.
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
    requestRebind();
  }

}
