/*
 * Resolves the two views of a small inflated layout, the root LinearLayout in slot 0 and one
 * ImageView in slot 1, and passes the image view to the superclass. Nothing is bound by
 * expression, so invalidateAll, hasPendingBindings and executeBindings only manage a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import rolex.video.status.maker.R;

public class ImageItemBinding extends GalleryImageRowBinding  {
    
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    
    /**
     * Held only so the constructor can clear the root's mapping tag, and not read afterwards.
     */
    private final android.widget.LinearLayout rootLayout;
    
    /**
     * The value -1 keeps hasPendingBindings true until the first executeBindings.
     */
    private long dirtyFlags = -1L;
    
    static {
        includes = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.iv_image, 1);
    }
    
    public ImageItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIds));
    }

    private ImageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        // Schedules executeBindings, which here only resets the flag to 0.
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
