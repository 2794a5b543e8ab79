/*
 * Resolves seven views of an inflated layout by id into a slot array and passes them, typed, to
 * the superclass constructor. There are no included layouts and no binding expressions, so the
 * remaining methods only set, test and clear a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import rolex.video.status.maker.R;

public class DateTimePickerBinding extends ScheduleDialogBinding  {
    
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    
    private long dirtyFlags = -1L;
    
    static {
        // Null because this layout has no include tags, so mapBindings needs only viewIds.
        includes = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.layout_main, 1);
        viewIds.put(R.id.datePicker, 2);
        viewIds.put(R.id.timePicker, 3);
        viewIds.put(R.id.tvCancel, 4);
        viewIds.put(R.id.tvClear, 5);
        viewIds.put(R.id.tvOk, 6);
    }
    
    public DateTimePickerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIds));
    }

    private DateTimePickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.DatePicker) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TimePicker) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the binding tag on frameContainer, a superclass field, before setRootTag attaches
        // this binding to the root.
        this.frameContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A value of 1 marks a rebind as due, and executeBindings resets it to 0.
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
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
