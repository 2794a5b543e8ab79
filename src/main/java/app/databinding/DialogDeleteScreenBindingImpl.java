/*
 * Wires the delete dialog layout into the AlertDialogBaseBinding view fields. One tree walk fills
 * a 10-slot array: slot 0 holds the root FrameLayout and slots 1 to 9 hold the views found by id.
 * The constructor casts each slot into its field. With no includes and no expressions, the only
 * binding state is one dirty flag, which invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import rolex.video.status.maker.R;

public class DialogDeleteScreenBindingImpl extends AlertDialogBaseBinding {

    /**
     * Null because this layout includes no other layout.
     */
    private static final ViewDataBinding.IncludedLayouts includedBindings = null;
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Each value is the slot the constructor reads. For example, tv_yes at 8 becomes yesText
        // and btn_no at 4 becomes noButton.
        viewIdMap.put(R.id.layout_main, 1);
        viewIdMap.put(R.id.tv_alert, 2);
        viewIdMap.put(R.id.tv_title, 3);
        viewIdMap.put(R.id.btn_no, 4);
        viewIdMap.put(R.id.tv_no, 5);
        viewIdMap.put(R.id.pb_loading, 6);
        viewIdMap.put(R.id.btn_yes, 7);
        viewIdMap.put(R.id.tv_yes, 8);
        viewIdMap.put(R.id.iv_close, 9);
    }

    private long dirtyFlags = -1L;

    public DialogDeleteScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 10 slots: the root at 0 plus the nine ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedBindings, viewIdMap));
    }
    private DialogDeleteScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // layout_main in slot 1 goes to the cardView field. mainLayout is the root FrameLayout in
        // slot 0.
        super(bindingComponent, root, 0
                , (CardView) bindings[4], (CardView) bindings[7], (ImageView) bindings[9], (FrameLayout) bindings[0], (CardView) bindings[1], (ProgressBar) bindings[6], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[8]);
        this.mainLayout.setTag(null);
        this.setRootTag(root);
        // Sets the dirty flag and requests a rebind, and that rebind clears the flag.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, and no view is changed.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One nonzero value is enough here, because only zero versus nonzero is ever read.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
