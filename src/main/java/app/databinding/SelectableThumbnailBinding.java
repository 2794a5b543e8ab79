/*
 * Maps six view ids of an inflated layout to slots 1 to 6 of a seven-slot array and hands them,
 * with the root in slot 0, to the superclass as typed fields. It binds no expressions and contains
 * no other layouts, so its overrides only set, check and clear one dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import rolex.video.status.maker.R;

public class SelectableThumbnailBinding extends SquareImageItemBinding  {
    
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    
    private long dirtyFlags = -1L;
    
    static {
        includes = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.selected, 1);
        viewIds.put(R.id.time_text, 2);
        viewIds.put(R.id.root, 3);
        viewIds.put(R.id.thumbnail_image, 4);
        viewIds.put(R.id.index_text, 5);
        viewIds.put(R.id.img_lock, 6);
    }
    
    public SelectableThumbnailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIds));
    }

    private SelectableThumbnailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the widgets in the layout. Slot 4 must be a CustomSquareImageView
        // and slot 3 a CustomSquareFrameLayout, or construction throws a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.welvanor.luv.luv_utils.CustomSquareFrameLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.welvanor.luv.luv_utils.CustomSquareImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // layoutContent is a superclass field. Its mapping tag is cleared before setRootTag links
        // the root to this binding.
        this.layoutContent.setTag(null);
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
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
