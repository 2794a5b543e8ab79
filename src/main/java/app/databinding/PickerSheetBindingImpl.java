/*
 * Creates the picker sheet binding from a five-slot array, where slot 0 is the RelativeLayout root
 * and slots 1 to 4 come from the id table. It has no includes or expressions, so a binding pass
 * only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import rolex.video.status.maker.R;

public class PickerSheetBindingImpl extends PickerSheetBinding  {

  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.layout_main, 1);
        VIEW_IDS.put(R.id.rvPicker, 2);
        VIEW_IDS.put(R.id.llBottomLayout, 3);
        VIEW_IDS.put(R.id.cvDone, 4);
    }
  private long mDirtyFlags = -1L;

  public PickerSheetBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
  }
  private PickerSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base parameter order, not slot order; for example, doneCard is slot 4
    // and the picker list is slot 2.
    super(bindingComponent, root, 0
        , (CardView) bindings[4]
        , (RelativeLayout) bindings[0]
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[3]
        , (RecyclerView) bindings[2]
        );
    // The root is the public base field, so its tag is cleared through that field rather than
    // through a private copy.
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
        // 1 is the lone invalidate bit, since there are no local fields.
        mDirtyFlags = 1;
    }
    this.requestRebind();
  }

}
