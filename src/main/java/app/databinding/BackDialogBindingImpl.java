/*
 * Creates the dialog binding by mapping seven ids to slots 1 to 7, with the FrameLayout root at
 * slot 0, and casting those slots into the base fields. It has no includes and no expressions, so
 * its binding pass only clears a single dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import rolex.video.status.maker.R;

public class BackDialogBindingImpl extends BackDialogBinding  {

  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tv_wm_back_text, 1);
        VIEW_IDS.put(R.id.tv_title, 2);
        VIEW_IDS.put(R.id.btn_back_no, 3);
        VIEW_IDS.put(R.id.tv_no, 4);
        VIEW_IDS.put(R.id.btn_back_yes, 5);
        VIEW_IDS.put(R.id.tv_yes, 6);
        VIEW_IDS.put(R.id.iv_close, 7);
    }
  // views
  private final FrameLayout rootLayout;
  private long mDirtyFlags = -1L;

  public BackDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_IDS));
  }
  private BackDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are zero local fields, meaning nothing observable is bound. The only flag ever set is
    // the invalidate bit, value 1.
    super(bindingComponent, root, 0
        , (CardView) bindings[3]
        , (CardView) bindings[5]
        , (ImageView) bindings[7]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (TextView) bindings[6]
        );
    // The root is kept privately so its binding tag can be cleared; the base class does not expose
    // it.
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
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
        // From here on, hasPendingBindings returns true until the scheduled executeBindings resets
        // the flags to 0.
        mDirtyFlags = 1;
    }
    this.requestRebind();
  }

}
