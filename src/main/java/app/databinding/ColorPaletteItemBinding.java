/*
 * Binds an item layout made of a CardView root and two ImageViews. The public constructor lets
 * ViewDataBinding.mapBindings walk the view tree into a three-slot array: slot 0 holds the tagged
 * root and slots 1 and 2 hold the ids in viewIdIndex. The private constructor casts those slots
 * into ImageCardBinding's fields. Nothing is bound by expression, so the dirty-flag methods only
 * record whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import rolex.video.status.maker.R;

public class ColorPaletteItemBinding extends ImageCardBinding {

    /**
     * null because this layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdIndex;
    private long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdIndex = sparseIntArray;
        sparseIntArray.put(R.id.iv_color_palate, 1);
        // For example, R.id.iv_selected maps to slot 2, so mapBindings stores that view in
        // objects[2]. The private constructor then casts it to ImageView as the third view
        // argument.
        viewIdIndex.put(R.id.iv_selected, 2);
    }

    public ColorPaletteItemBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, includedLayouts, viewIdIndex));
    }

    private ColorPaletteItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        super(
                dataBindingComponent,
                view,
                0,
                (CardView) objects[0],
                (ImageView) objects[1],
                (ImageView) objects[2]
        );
        // Starting at -1 and then calling invalidateAll keeps hasPendingBindings true until the
        // first executeBindings.
        this.dirtyFlags = -1L;
        // Clears the tag the layout placed on the card for mapBindings, leaving that view's tag
        // free once mapping is done.
        this.cardView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L)
                return true;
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
