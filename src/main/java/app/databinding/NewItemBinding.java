/*
 * Binds a five-view thumbnail card item, a constraint layout with three image views inside a
 * CardView root, to its base binding. mapBindings fills a 5-slot array that the private
 * constructor casts and passes to the superclass in full. dirtyFlags, under the instance lock, is
 * set by invalidateAll and cleared by executeBindings, which binds no values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import rolex.video.status.maker.R;

public class NewItemBinding extends CardBaseBinding {

    private static final IncludedLayouts includedLayouts = null;
    /**
     * Four ids map to slots 1 to 4; slot 0 is the card root.
     */
    private static final SparseIntArray viewIndexById = new SparseIntArray();
    private long dirtyFlags = -1L;

    static {
        viewIndexById.put(R.id.clNew, 1);
        viewIndexById.put(R.id.iv_new_thumb, 2);
        viewIndexById.put(R.id.iv_new_selected, 3);
        viewIndexById.put(R.id.iv_play_new_thumb, 4);
    }

    public NewItemBinding(DataBindingComponent dataBindingComponent, View view) {
        // 5 slots: the card root plus four mapped views.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, includedLayouts, viewIndexById));
    }

    private NewItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The CardView root in slot 0 is passed to the superclass, so no root field is kept here;
        // the slot-3 and slot-2 images are passed in that order.
        super(dataBindingComponent, view, 0, (ConstraintLayout) objArr[1], (CardView) objArr[0], (ImageView) objArr[3], (ImageView) objArr[2], (ImageView) objArr[4]);
        // cardView is the superclass field holding the root; its tag is cleared.
        this.cardView.setTag(null);
        setRootTag(view);
        // Requests the first pass as the last step, once every field is set.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
