/*
 * Maps the dialog's root frame and eight views with ids into the base fields, then keeps one dirty
 * bit with no variables to bind. The base takes its arguments in an order different from slot
 * order, and the constructor bridges the two by index.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import rolex.video.status.maker.R;

/**
 * Binds the delete confirmation dialog: outside frame, content card with title, close icon, message and the two buttons.
 */
public class DialogAlertBindingImpl extends AbstractCardGridBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No includes. Slot 0 is the root and the ids fill slots 1 to 8, giving the 9 passed to
        // mapBindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.third_card, 1);
        sViewsWithIds.put(R.id.first_text, 2);
        sViewsWithIds.put(R.id.image_view, 3);
        sViewsWithIds.put(R.id.third_text, 4);
        sViewsWithIds.put(R.id.first_card, 5);
        sViewsWithIds.put(R.id.second_text, 6);
        sViewsWithIds.put(R.id.second_card, 7);
        sViewsWithIds.put(R.id.fourth_text, 8);
    }

    private long mDirtyFlags = -1L;

    public DialogAlertBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DialogAlertBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is the base's: the cards from slots 5 and 7, the image from 3, the root frame
        // from 0, the card from 1, then the texts from 2, 6, 4 and 8. Swapping two casts of the
        // same type still compiles but binds the wrong view.
        super(bindingComponent, root, 0
            , (CardView) bindings[5]
            , (CardView) bindings[7]
            , (ImageView) bindings[3]
            , (FrameLayout) bindings[0]
            , (CardView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            );
        // Slot 0 went to the base as frameContainer, so its tag is cleared there.
        this.frameContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 marks everything dirty, since there are no local fields.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting the mask is the whole bind.
            mDirtyFlags = 0;
        }
    }
}
