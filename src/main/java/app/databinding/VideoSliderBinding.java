/*
 * Binds a nine-view video slider screen to its base binding: two pagers, one a ViewPager and one a
 * ViewPager2, ad containers and a back button. mapBindings fills a 9-slot array, the private
 * constructor passes slots 1 to 8 to the superclass, and the RelativeLayout root stays here.
 * dirtyFlags under the instance lock holds the pending state shared by invalidateAll,
 * executeBindings and hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.ads.NativeAdLayout;

import rolex.video.status.maker.R;

public class VideoSliderBinding extends ViewPagerBaseBinding {

    private static final IncludedLayouts includedLayouts = null;
    /**
     * Eight ids map to slots 1 to 8; R.id.vp_video_slider goes to slot 1 as a ViewPager and
     * R.id.vp_video_slider2 to slot 2 as a ViewPager2.
     */
    private static final SparseIntArray viewIndexById = new SparseIntArray();
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1L;

    static {
        viewIndexById.put(R.id.vp_video_slider, 1);
        viewIndexById.put(R.id.vp_video_slider2, 2);
        viewIndexById.put(R.id.lladzone, 3);
        viewIndexById.put(R.id.separator, 4);
        viewIndexById.put(R.id.adZone, 5);
        viewIndexById.put(R.id.native_banner_ad_container, 6);
        viewIndexById.put(R.id.llDummyAdSize, 7);
        viewIndexById.put(R.id.ib_back_button, 8);
    }

    public VideoSliderBinding(DataBindingComponent dataBindingComponent, View view) {
        // 9 slots: the root plus eight mapped views.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 9, includedLayouts, viewIndexById));
    }

    private VideoSliderBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The two pagers are passed last, slot 1 then slot 2, matching the superclass order.
        super(dataBindingComponent, view, 0, (LinearLayout) objArr[5], (ImageView) objArr[8], (LinearLayout) objArr[7], (LinearLayout) objArr[3], (NativeAdLayout) objArr[6], (View) objArr[4], (ViewPager) objArr[1], (ViewPager2) objArr[2]);
        // Slot 0 is the screen root, kept in this class.
        this.rootLayout = (RelativeLayout) objArr[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Marks the binding dirty and requests its first pass.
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
