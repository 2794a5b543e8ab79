/*
 * Binds a layout made of a root LinearLayout and one ProgressBar found by ID. The public
 * constructor has mapBindings fill a two-slot array. The private constructor hands the ProgressBar
 * to the superclass, keeps the root in its own field and then calls invalidateAll. executeBindings
 * only resets the dirty flag that hasPendingBindings reports.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import rolex.video.status.maker.R;

public class LoadMoreBinding extends AbstractProgressBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // pb_load_more takes slot 1. Slot 0 is not in the table; the private constructor reads it
        // as the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pb_load_more, 1);
    }
    private final LinearLayout loadMoreContainer;

    public LoadMoreBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LoadMoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[1]
            );
        // The superclass constructor takes only the ProgressBar, so the root is kept in a private
        // field here before its tag is cleared.
        this.loadMoreContainer = (android.widget.LinearLayout) bindings[0];
        this.loadMoreContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock keeps dirtyFlags consistent between the invalidating thread and the
                // rebinding one; requestRebind asks the base class to schedule executeBindings.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // sIncludes is null, so there are no child bindings to query and only this binding's own
        // flag counts.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
