/*
 * Binds the rate-us dialog: a root frame, a main layout, two text prompts, a star rating bar and
 * two text buttons. The constructor maps seven slots, hands them to the superclass, and queues a
 * first rebind. With no variables, the rebind only resets dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.willy.ratingbar.ScaleRatingBar;

import rolex.video.status.maker.R;

public class RateUsDialogBinding extends RatingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 6 come from these ids, and slot 0 is the root FrameLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_main, 1);
        sViewsWithIds.put(R.id.enjoyingText, 2);
        sViewsWithIds.put(R.id.rateUsText, 3);
        sViewsWithIds.put(R.id.ratingStars, 4);
        sViewsWithIds.put(R.id.remindLaterButton, 5);
        sViewsWithIds.put(R.id.rateUsButton, 6);
    }

    private long dirtyFlags = -1;

    public RateUsDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private RateUsDialogBinding(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // Order follows the superclass parameters. For example, ratingStars from slot 4 is the
        // sixth argument as a ScaleRatingBar, and rateUsButton from slot 6 is the fourth as a
        // TextView.
        super(bindingComponent, root, 0,
                (TextView) bindings[2],
                (FrameLayout) bindings[0],
                (RelativeLayout) bindings[1],
                (TextView) bindings[6],
                (TextView) bindings[3],
                (ScaleRatingBar) bindings[4],
                (TextView) bindings[5]);

        // Clears the root frame's tag after mapping.
        this.frameLayout.setTag(null);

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
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until the next executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
