/*
 * Maps three text views of an inflated layout to slots 1 to 3, with the FrameLayout root in slot
 * 0, and passes them to the superclass. It has no expressions and no includes, so it overrides the
 * rebind hooks only to keep one dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import rolex.video.status.maker.R;

public class SkuItemBinding extends CounterBinding  {
    
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    
    private long dirtyFlags = -1L;
    
    static {
        includes = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.sku_price, 1);
        viewIds.put(R.id.sku_title, 2);
        viewIds.put(R.id.sku_description, 3);
    }
    
    public SkuItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three ids listed in viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    private SkuItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order: slot 0, then slots 3, 1 and 2.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.frameContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        // There is nothing to evaluate, so executing only marks the binding as up to date.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
