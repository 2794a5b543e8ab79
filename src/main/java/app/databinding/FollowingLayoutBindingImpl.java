/*
 * Concrete binding for a four-view layout whose root LinearLayout becomes the parent's
 * buttonsLayout field. mapBindings gathers five slots, and the private constructor casts them into
 * the parent's fields. One dirty bit moves through invalidateAll, hasPendingBindings and
 * executeBindings; the layout has no bound expressions, so executing only clears the bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import rolex.video.status.maker.R;

public class FollowingLayoutBindingImpl extends EmptyStateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tv_text6, 1);
        VIEW_IDS.put(R.id.tv_text7, 2);
        VIEW_IDS.put(R.id.cv_follow, 3);
        VIEW_IDS.put(R.id.tv_text8, 4);
    }

    public FollowingLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }
    private FollowingLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is the second view argument and slot 3 is the first, so the argument
        // order follows the parent constructor and not the slot order.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        this.buttonsLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Java runs this initializer right after super returns and before the rest of the constructor
     * body, so the 0x1 that invalidateAll sets in the constructor is not overwritten.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
