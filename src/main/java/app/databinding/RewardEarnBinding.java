/*
 * Binds a four-view reward layout, a FrameLayout root holding a linear layout, a title and a
 * Lottie animation, to its base binding. mapBindings fills a 4-slot array and the private
 * constructor passes every slot, root included, to the superclass. dirtyFlags under the instance
 * lock is set by invalidateAll and cleared by executeBindings, which binds nothing else.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;

import rolex.video.status.maker.R;

public class RewardEarnBinding extends LottieBaseBinding {

    private static final IncludedLayouts includedLayouts = null;
    /**
     * Three ids map to slots 1 to 3; slot 0 is the FrameLayout root.
     */
    private static final SparseIntArray viewIndexById = new SparseIntArray();
    private long dirtyFlags = -1L;

    static {
        viewIndexById.put(R.id.layout_main, 1);
        viewIndexById.put(R.id.tvtitle, 2);
        viewIndexById.put(R.id.ltRewardEarn, 3);
    }

    public RewardEarnBinding(DataBindingComponent dataBindingComponent, View view) {
        // 4 slots: the root plus three mapped views.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, includedLayouts, viewIndexById));
    }

    private RewardEarnBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot 0 comes first and slot 3, the LottieAnimationView, comes before slot 2, matching
        // the superclass parameter order.
        super(dataBindingComponent, view, 0, (FrameLayout) objArr[0], (LinearLayout) objArr[1], (LottieAnimationView) objArr[3], (TextView) objArr[2]);
        // animationContainer is the superclass field for the root; its tag is cleared.
        this.animationContainer.setTag(null);
        setRootTag(view);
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
