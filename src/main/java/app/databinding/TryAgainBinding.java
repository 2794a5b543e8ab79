/*
 * Binds a retry layout, a LinearLayout root holding a CardView and three TextViews, as a concrete
 * LayoutTryAgainBinding. AbstractProfileBinding holds that type as itemBinding. mapBindings fills
 * five slots: the root at 0 and the four ids at 1 to 4. The constructor passes the card (slot 3)
 * first, the root (slot 0) second and then the texts. No expressions are bound, so the lifecycle
 * only toggles dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import rolex.video.status.maker.R;

public class TryAgainBinding extends LayoutTryAgainBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdIndex;
    private long dirtyFlags;

    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.tv_text6, 1);
        viewIdIndex.put(R.id.tv_text7, 2);
        viewIdIndex.put(R.id.cv_try_again, 3);
        viewIdIndex.put(R.id.tv_text8, 4);
    }

    public TryAgainBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, includedLayouts, viewIdIndex));
    }

    private TryAgainBinding(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        // The texts are passed as slots 1, 2 and 4 (tv_text6, tv_text7, tv_text8). The card's slot
        // 3 sits between them in viewIdIndex but is passed earlier.
        super(
                dataBindingComponent, view, 0,
                (CardView) objects[3],
                (LinearLayout) objects[0],
                (TextView) objects[1],
                (TextView) objects[2],
                (TextView) objects[4]
        );
        this.dirtyFlags = -1L;
        // Clears the mapping tag on the superclass field containerLayout once mapBindings has
        // finished with it.
        this.containerLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flag is checked, since the layout has no included bindings.
            if (this.dirtyFlags != 0L) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
