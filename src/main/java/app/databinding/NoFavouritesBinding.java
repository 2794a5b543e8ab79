/*
 * Binds an empty-favourites layout of a CardView and two LinearLayouts, one of them the root, to
 * CardPairBinding. It tracks a pending rebind in dirtyFlags under the instance lock: invalidateAll
 * sets the flag, and executeBindings clears it because no values are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import rolex.video.status.maker.R;

public class NoFavouritesBinding extends CardPairBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIdsMap = new SparseIntArray();

    static {
        viewIdsMap.put(R.id.ll_no_favourites_item, 1);
        viewIdsMap.put(R.id.cv_back_to_home, 2);
    }

    private long dirtyFlags = -1L;

    public NoFavouritesBinding(DataBindingComponent bindingComponent, View root) {
        // Size 3 holds the root in slot 0, then the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIdsMap));
    }

    private NoFavouritesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root from slot 0 is passed as the second argument, so the superclass holds it and no
        // separate root field is kept here.
        super(bindingComponent, root, 0
            , (CardView) bindings[2]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[1]);
        this.firstContainer.setTag(null);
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
