/*
 * Binds a list layout of a RecyclerView and a TextView under a LinearLayout root, hands both views
 * to ListTextBinding, and keeps a pending-rebind flag that invalidateAll sets and executeBindings
 * clears under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import rolex.video.status.maker.R;

public class CategoryListBinding extends ListTextBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIdsMap = new SparseIntArray();

    static {
        viewIdsMap.put(R.id.tvseell, 1);
        viewIdsMap.put(R.id.rv_cat, 2);
    }

    /**
     * Root view from slot 0, kept here because the superclass constructor takes only the
     * RecyclerView and the TextView.
     */
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public CategoryListBinding(DataBindingComponent bindingComponent, View root) {
        // Size 3 covers slot 0 for the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIdsMap));
    }

    private CategoryListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (TextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag once mapBindings has used it; setRootTag then links this binding
        // to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value, including the starting -1, means a rebind is still owed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
