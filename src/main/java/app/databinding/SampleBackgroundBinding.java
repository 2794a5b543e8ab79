/*
 * Binds a single-card layout whose root CardView holds one ImageView, handing both to
 * RowLayoutSampleBackgoundBinding. A pending rebind is tracked in dirtyFlags: invalidateAll sets
 * it, executeBindings clears it and hasPendingBindings reads it, each under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import rolex.video.status.maker.R;

public class SampleBackgroundBinding extends RowLayoutSampleBackgoundBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIdsMap = new SparseIntArray();

    static {
        viewIdsMap.put(R.id.iv_sample_background, 1);
    }

    private long dirtyFlags = -1L;

    public SampleBackgroundBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root card at 0 and the image mapped to 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIdsMap));
    }

    private SampleBackgroundBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (ImageView) bindings[1]
        );
        // card is a superclass field; its tag is cleared before setRootTag attaches this binding
        // to root.
        this.card.setTag(null);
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
            // Any non-zero value, including the starting -1, counts as pending.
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
