/*
 * Binds a screen layout with no data variables whose root is a RelativeLayout. The public
 * constructor has mapBindings fill a 25-slot array using the id table. The private constructor
 * casts 24 of the slots to their view types and passes them to the parent, then the root is tagged
 * with this binding and a first rebind is requested. Rebinding only sets and clears a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.NativeAdLayout;
import com.welvanor.luv.luv_nativeAdTemplates.LuvTemplateView;

public class DashboardBinding extends HomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each value is the array slot the private constructor reads: R.id.vp_dash is stored at 19
        // and handed on as the ViewPager, and R.id.toolbar_dashboard_sd at 1 as the Toolbar. Slot
        // 0 is absent because it receives the tagged root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(rolex.video.status.maker.R.id.toolbar_dashboard_sd, 1);
        sViewsWithIds.put(rolex.video.status.maker.R.id.ib_back_button, 2);
        sViewsWithIds.put(rolex.video.status.maker.R.id.tv_app_title, 3);
        sViewsWithIds.put(rolex.video.status.maker.R.id.l_view, 4);
        sViewsWithIds.put(rolex.video.status.maker.R.id.ibRefresh, 5);
        sViewsWithIds.put(rolex.video.status.maker.R.id.ibWAType, 6);
        sViewsWithIds.put(rolex.video.status.maker.R.id.menu_layout_select, 7);
        sViewsWithIds.put(rolex.video.status.maker.R.id.tv_selected_count, 8);
        sViewsWithIds.put(rolex.video.status.maker.R.id.ib_save, 9);
        sViewsWithIds.put(rolex.video.status.maker.R.id.ib_delete, 10);
        sViewsWithIds.put(rolex.video.status.maker.R.id.ib_share, 11);
        sViewsWithIds.put(rolex.video.status.maker.R.id.ib_select_all, 12);
        sViewsWithIds.put(rolex.video.status.maker.R.id.llStatus, 13);
        sViewsWithIds.put(rolex.video.status.maker.R.id.ivStatus, 14);
        sViewsWithIds.put(rolex.video.status.maker.R.id.tvStatus, 15);
        sViewsWithIds.put(rolex.video.status.maker.R.id.llSaved, 16);
        sViewsWithIds.put(rolex.video.status.maker.R.id.ivSaved, 17);
        sViewsWithIds.put(rolex.video.status.maker.R.id.tvSaved, 18);
        sViewsWithIds.put(rolex.video.status.maker.R.id.vp_dash, 19);
        sViewsWithIds.put(rolex.video.status.maker.R.id.lladzone, 20);
        sViewsWithIds.put(rolex.video.status.maker.R.id.separator, 21);
        sViewsWithIds.put(rolex.video.status.maker.R.id.adZone, 22);
        sViewsWithIds.put(rolex.video.status.maker.R.id.nativeTemplate, 23);
        sViewsWithIds.put(rolex.video.status.maker.R.id.native_banner_ad_container, 24);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Every bit is set at first, so hasPendingBindings reports true until a pass clears it.
     */
    private long mDirtyFlags = -1L;

    public DashboardBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 25 is the highest mapped slot, 24, plus one for the root; it must grow
        // whenever an id is added to the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private DashboardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order rather than slot order, so
        // bindings[22] comes first; each cast must match the view's real class or a
        // ClassCastException is thrown here.
        super(bindingComponent, root, 0, (LinearLayout) bindings[22], (ImageView) bindings[2]
                , (ImageView) bindings[10], (ImageView) bindings[5], (ImageView) bindings[9]
                , (ImageView) bindings[12], (ImageView) bindings[11], (ImageView) bindings[6]
                , (ImageView) bindings[17], (ImageView) bindings[14], (LinearLayout) bindings[4]
                , (LinearLayout) bindings[16], (LinearLayout) bindings[13], (LinearLayout) bindings[20]
                , (LinearLayout) bindings[7], (NativeAdLayout) bindings[24], (LuvTemplateView) bindings[23]
                , (View) bindings[21], (Toolbar) bindings[1], (TextView) bindings[3]
                , (TextView) bindings[18], (TextView) bindings[8], (TextView) bindings[15]
                , (ViewPager) bindings[19]);
        // Slot 0 is the root, whose plain tag only marked it for mapping and is cleared here;
        // setRootTag then attaches this binding to the root so it can be found from the view.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            mDirtyFlags = 0;
        }
    }
}
