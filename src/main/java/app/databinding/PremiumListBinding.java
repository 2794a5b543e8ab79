/*
 * Wires the premium list layout into the PremiumListBaseBinding fields. One tree walk fills an
 * 18-slot array: the root takes slot 0, the binding of the included layout_try_again takes slot 1,
 * and views found by id take slots 2 to 17. The layout has no expressions, so a rebind clears the
 * dirty flag and runs the included binding. invalidateAll and hasPendingBindings reach into that
 * child as well, which keeps both in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welvanor.luv.luv_nativeAdTemplates.LuvTemplateView;

import rolex.video.status.maker.R;

public class PremiumListBinding extends PremiumListBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includedBindings;
    private static final SparseIntArray viewIdMap;

    static {
        // Marks the root, slot 0, as holding an include of layout_try_again whose binding goes to
        // slot 1, out of 18 slots.
        includedBindings = new ViewDataBinding.IncludedLayouts(18);
        includedBindings.setIncludes(0, new String[]{"layout_try_again"}, new int[]{1}, new int[]{R.layout.layout_try_again});
        viewIdMap = new SparseIntArray();
        // These slots must match the casts in the private constructor. For example,
        // rv_premium_list at 2 becomes premiumList.
        viewIdMap.put(R.id.rv_premium_list, 2);
        viewIdMap.put(R.id.pb_loading, 3);
        viewIdMap.put(R.id.pb_load_more, 4);
        viewIdMap.put(R.id.tool_view, 5);
        viewIdMap.put(R.id.ib_back, 6);
        viewIdMap.put(R.id.tv_app_title, 7);
        viewIdMap.put(R.id.iv_change_view, 8);
        viewIdMap.put(R.id.fab, 9);
        viewIdMap.put(R.id.layout_try_more, 10);
        viewIdMap.put(R.id.tv_try_more, 11);
        viewIdMap.put(R.id.tv_retry_more, 12);
        viewIdMap.put(R.id.lladzone, 13);
        viewIdMap.put(R.id.separator, 14);
        viewIdMap.put(R.id.adZone, 15);
        viewIdMap.put(R.id.nativeTemplate, 16);
        viewIdMap.put(R.id.native_banner_ad_container, 17);
    }

    private final RelativeLayout rootLayout;
    /**
     * Starts with all bits set, so the binding reads as pending until its first executeBindings.
     */
    private long dirtyFlags = -1L;

    public PremiumListBinding(DataBindingComponent bindingComponent, View root) {
        // 18 slots: the root at 0, the include at 1, and the sixteen ids at 2 through 17.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, includedBindings, viewIdMap));
    }
    private PremiumListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // By slot, adZoneLayout gets the adZone view (15) and adBottomLayout gets lladzone (13).
        // retryMoreText is tv_retry_more (12) and tryMoreText is tv_try_more (11), passed as 12
        // then 11 to match the parameter order.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[15], (FloatingActionButton) bindings[9], (ImageView) bindings[6], (ImageView) bindings[8], (LayoutTryAgainBinding) bindings[1], (LinearLayout) bindings[10], (LinearLayout) bindings[13], (NativeAdLayout) bindings[17], (LuvTemplateView) bindings[16], (ProgressBar) bindings[3], (ProgressBar) bindings[4], (RecyclerView) bindings[2], (View) bindings[14], (RelativeLayout) bindings[5], (TextView) bindings[7], (TextView) bindings[12], (TextView) bindings[11]);
        // Links the try-again binding, which the super call just assigned, to this one as its
        // container.
        this.setContainedBinding(this.tryAgainBinding);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Slot 0 has no id entry. Its tag is cleared here, before setRootTag writes this binding
        // onto root, so the stored tag survives.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Dirties both this binding and the included one, then schedules the first rebind.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared first and under the lock, so an invalidateAll during the child
            // pass leaves it set for the next pass.
            this.dirtyFlags = 0L;
        }
        // This binding has no expressions of its own, so forwarding to the try-again binding is
        // the whole pass.
        ViewDataBinding.executeBindingsOn(this.tryAgainBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Checked outside the lock, so a pending change inside the included layout makes this
        // binding pending too.
        if (this.tryAgainBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Nonzero means pending. No code here tests which bit is set, so 2 here and 1 in the
            // include-free layouts behave the same.
            this.dirtyFlags = 2L;
        }
        // The child is invalidated before requestRebind, so the scheduled pass also refreshes it.
        this.tryAgainBinding.invalidateAll();
        this.requestRebind();
    }
}
