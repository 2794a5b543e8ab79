/*
 * Binds a layout of a LinearLayout root, an image and a text that has no binding variables. The
 * public constructor collects the views once, and the private one casts them into the inherited
 * ItemIconTitleBinding fields. The overrides only track a dirty flag that a scheduled
 * executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import rolex.video.status.maker.R;

public class MainStoryBindingImpl extends ItemIconTitleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();;

  private long mDirtyFlags = -1l;

  // view ids mapped to their index in the bindings array
  static {
    sViewsWithIds.put(R.id.img_main_item_main_head, 1);
    sViewsWithIds.put(R.id.tv_item_main_fullname, 2);
  }

  public MainStoryBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 3 covers the root at index 0 plus the two ids registered in the static block.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private MainStoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        );
    // Removes the marker tag mapBindings read, then setRootTag records this binding on the root.
    this.container.setTag(null);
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
