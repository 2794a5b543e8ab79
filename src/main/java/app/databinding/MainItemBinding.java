/*
 * Binds an item layout whose root LinearLayout holds a CardView, an ImageView and a TextView found
 * by ID. The public constructor has mapBindings fill a four-slot array. The private constructor
 * casts the slots into the superclass fields and calls invalidateAll. No expressions are bound, so
 * executeBindings only clears the dirty flag that hasPendingBindings checks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import rolex.video.status.maker.R;

public class MainItemBinding extends AbstractCardImageBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * card_view, img_main_item_main_head and tv_item_main_fullname take slots 1 to 3. The array
     * size of 4 in the public constructor leaves slot 0 for the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 1);
        sViewsWithIds.put(R.id.img_main_item_main_head, 2);
        sViewsWithIds.put(R.id.tv_item_main_fullname, 3);
    }

    public MainItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MainItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is cast to LinearLayout and passed third, between the ImageView and the TextView,
        // to match the superclass parameter order rather than slot order.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        this.layoutText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding tracks; requestRebind then asks the base
                // class to schedule executeBindings.
                dirtyFlags = 0x1L;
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
            dirtyFlags = 0L;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
