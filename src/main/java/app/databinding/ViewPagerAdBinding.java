/*
 * Binds a 9-view layout with no includes and no local fields onto AbstractViewPagerAdBinding. The
 * constructor maps views by id into slots 1 to 8, keeps slot 0, the root, in a private field and
 * clears its tag, then marks the binding dirty. invalidateAll, hasPendingBindings and
 * executeBindings only set, read and clear mDirtyFlags under a lock; executeBindings touches no
 * view.
 */
package app.databinding;

import android.view.View;

public class ViewPagerAdBinding extends AbstractViewPagerAdBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Starts as -1L, with all bits set, and is overwritten with 1 by the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    private final android.widget.RelativeLayout rlAddLayout;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(rolex.video.status.maker.R.id.vp_video_slider, 1);
        sViewsWithIds.put(rolex.video.status.maker.R.id.vp_video_slider2, 2);
        sViewsWithIds.put(rolex.video.status.maker.R.id.lladzone, 3);
        sViewsWithIds.put(rolex.video.status.maker.R.id.separator, 4);
        sViewsWithIds.put(rolex.video.status.maker.R.id.adZone, 5);
        sViewsWithIds.put(rolex.video.status.maker.R.id.native_banner_ad_container, 6);
        sViewsWithIds.put(rolex.video.status.maker.R.id.llDummyAdSize, 7);
        sViewsWithIds.put(rolex.video.status.maker.R.id.ib_back_button, 8);
    }

    public ViewPagerAdBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 9 is the highest mapped index, 8, plus one; mapping runs in the this(...) arguments
        // because the delegated call must come first.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds)
        );
    }

    private ViewPagerAdBinding(androidx.databinding.DataBindingComponent bindingComponent,
                               View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.LinearLayout) bindings[5],
                (android.widget.ImageView) bindings[8],
                (android.widget.LinearLayout) bindings[7],
                (android.widget.LinearLayout) bindings[3],
                (com.facebook.ads.NativeAdLayout) bindings[6],
                (android.view.View) bindings[4],
                (androidx.viewpager.widget.ViewPager) bindings[1],
                (androidx.viewpager2.widget.ViewPager2) bindings[2]
        );
        // The root RelativeLayout has no field in the superclass, so this class keeps its own
        // reference.
        this.rlAddLayout = (android.widget.RelativeLayout) bindings[0] ;
        this.rlAddLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // 1 marks the binding dirty; requestRebind then schedules a pass that calls
        // executeBindings.
        synchronized(this) {
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }
}
