/*
 * Binds a ten-view checkable media item to its base binding: a CardView root holds a thumbnail, a
 * checkbox, a ready marker and text views. mapBindings fills a 10-slot array, the private
 * constructor passes slots 1 to 9 to the superclass, and the card root stays in this class.
 * dirtyFlags, guarded by the instance lock, carries the pending state between invalidateAll,
 * executeBindings and hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import rolex.video.status.maker.R;

public class ReelsItemBindingImpl extends CheckableItemBaseBinding {

    private static final IncludedLayouts includedLayouts = null;
    /**
     * Nine ids map to slots 1 to 9; for example R.id.cbx_item_img_check maps to slot 6, the
     * CheckBox and first view argument.
     */
    private static final SparseIntArray viewIndexById = new SparseIntArray();
    /**
     * The item root, slot 0, is a CardView, not a layout group as in the screen bindings.
     */
    private final CardView rootCard;
    private long dirtyFlags = -1L;

    static {
        viewIndexById.put(R.id.rel_item_img_check, 1);
        viewIndexById.put(R.id.clThumb, 2);
        viewIndexById.put(R.id.img_item_img_check_img, 3);
        viewIndexById.put(R.id.tv_item_img_check_is_video, 4);
        viewIndexById.put(R.id.tv_item_img_check_times, 5);
        viewIndexById.put(R.id.cbx_item_img_check, 6);
        viewIndexById.put(R.id.img_item_img_ready, 7);
        viewIndexById.put(R.id.rlTitle, 8);
        viewIndexById.put(R.id.tv_item_img_check_time, 9);
    }

    public ReelsItemBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // 10 slots: the card root plus nine mapped views.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 10, includedLayouts, viewIndexById));
    }

    private ReelsItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Arguments are in superclass order; slot 4, R.id.tv_item_img_check_is_video, is cast to
        // ImageView, so the layout must declare it as one.
        super(dataBindingComponent, view, 0, (CheckBox) objArr[6], (ConstraintLayout) objArr[2], (ImageView) objArr[3], (ImageView) objArr[7], (RelativeLayout) objArr[1], (RelativeLayout) objArr[8], (ImageView) objArr[4], (TextView) objArr[9], (TextView) objArr[5]);
        // Slot 0 is the card root, kept here.
        this.rootCard = (CardView) objArr[0];
        this.rootCard.setTag(null);
        setRootTag(view);
        // Starts the binding dirty and schedules its first pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // No values are bound; the pass only clears the flag.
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
