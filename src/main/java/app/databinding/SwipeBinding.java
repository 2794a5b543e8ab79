/*
 * Wires the swipe layout into the SwipeBaseBinding fields. One tree walk fills a 9-slot array,
 * with the root at slot 0 and eight ids at slots 1 to 8. The constructor casts each slot into the
 * superclass. With no includes or expressions, the binding state is a single dirty flag that
 * invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.ads.NativeAdLayout;

import rolex.video.status.maker.R;

public class SwipeBinding extends SwipeBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includedBindings = null;
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Each value is a slot index that the constructor reads. For example, viewPagerSwipe at 1
        // becomes viewPager.
        viewIdMap.put(R.id.viewPagerSwipe, 1);
        viewIdMap.put(R.id.ib_back_button, 2);
        viewIdMap.put(R.id.lav, 3);
        viewIdMap.put(R.id.lladzone, 4);
        viewIdMap.put(R.id.separator, 5);
        viewIdMap.put(R.id.adZone, 6);
        viewIdMap.put(R.id.native_banner_ad_container, 7);
        viewIdMap.put(R.id.llDummyAdSize, 8);
    }

    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1L;

    public SwipeBinding(DataBindingComponent bindingComponent, View root) {
        // 9 slots: the root at 0 plus eight ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedBindings, viewIdMap));
    }
    private SwipeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // By slot, contentLayout gets adZone (6), adZoneLayout gets llDummyAdSize (8) and
        // dummyAdLayout gets lladzone (4).
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[6], (ImageView) bindings[2], (LottieAnimationView) bindings[3], (LinearLayout) bindings[8], (LinearLayout) bindings[4], (NativeAdLayout) bindings[7], (View) bindings[5], (ViewPager2) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Cleared before setRootTag, which writes this binding onto root.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Sets the flag and requests the first rebind.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting the flag is the entire pass, and no view is touched.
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
            // Any nonzero value reads as pending in hasPendingBindings.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
