/*
 * Wires the premium tabs layout into the PremiumTabsBaseBinding fields. One tree walk fills a
 * 12-slot array, with the root at slot 0 and the eleven mapped ids at slots 1 to 11. The
 * constructor casts each slot into the superclass. There are no includes and no expressions, so
 * invalidateAll sets a dirty flag, executeBindings clears it, and hasPendingBindings reports
 * whether it is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.NativeAdLayout;
import com.google.android.material.tabs.TabLayout;
import com.welvanor.luv.luv_nativeAdTemplates.LuvTemplateView;

import rolex.video.status.maker.R;

public class PremiumTabsBinding extends PremiumTabsBaseBinding {

    /**
     * Null because the layout includes no other layout.
     */
    private static final ViewDataBinding.IncludedLayouts includedBindings = null;
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Each value is a slot index that the constructor reads. For example, toolbar_main at 1
        // becomes toolbar.
        viewIdMap.put(R.id.toolbar_main, 1);
        viewIdMap.put(R.id.ib_back, 2);
        viewIdMap.put(R.id.tv_app_title, 3);
        viewIdMap.put(R.id.iv_change_view, 4);
        viewIdMap.put(R.id.vp_premium, 5);
        viewIdMap.put(R.id.tab_premium, 6);
        viewIdMap.put(R.id.lladzone, 7);
        viewIdMap.put(R.id.separator, 8);
        viewIdMap.put(R.id.adZone, 9);
        viewIdMap.put(R.id.nativeTemplate, 10);
        viewIdMap.put(R.id.native_banner_ad_container, 11);
    }

    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1L;

    public PremiumTabsBinding(DataBindingComponent bindingComponent, View root) {
        // 12 slots: slot 0 for the root plus the eleven ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedBindings, viewIdMap));
    }
    private PremiumTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // By slot, contentLayout gets the adZone view (9), adZoneLayout gets lladzone (7) and
        // premiumIcon gets iv_change_view (4).
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[9], (ImageView) bindings[2], (ImageView) bindings[4], (LinearLayout) bindings[7], (NativeAdLayout) bindings[11], (LuvTemplateView) bindings[10], (View) bindings[8], (TabLayout) bindings[6], (Toolbar) bindings[1], (TextView) bindings[3], (ViewPager) bindings[5]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Cleared before setRootTag runs, so the binding tag that setRootTag writes on root is not
        // erased.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Sets the dirty flag and schedules the first rebind.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // This is the whole pass: no view changes, and only the pending state is reset.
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
            // Nonzero means pending, and only zero versus nonzero is ever read.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
