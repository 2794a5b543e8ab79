/*
 * Binds a download-history screen layout that includes a second layout, layout_try_again, as a
 * nested binding. The static block builds the include table and the id-to-slot table for a 20-slot
 * array, and the private constructor passes the mapped views and the nested binding to the
 * superclass. Every state call reaches into the nested binding as well: executeBindings runs its
 * bindings, hasPendingBindings reports its pending state, and invalidateAll invalidates it. This
 * binding's own dirtyFlags is read and written under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;
import com.welvanor.luv.luv_nativeAdTemplates.LuvTemplateView;
import com.welvanor.luv.other_tools.utils.MyRefreshLayout;

import rolex.video.status.maker.R;

public class DownloadHistoryBinding extends RefreshableListBaseBinding {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIndexById;
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1L;

    static {
        // Sized for 20 slots, the same count passed to mapBindings below.
        includedLayouts = new IncludedLayouts(20);
        // The view at index 1 includes layout_try_again, bound at index 2
        includedLayouts.setIncludes(1, new String[]{"layout_try_again"}, new int[]{2}, new int[]{R.layout.layout_try_again});
        viewIndexById = new SparseIntArray();
        // Ids map to slots 3 through 19, after the root and include slots 0 to 2.
        viewIndexById.put(R.id.toolbar_information, 3);
        viewIndexById.put(R.id.img_back, 4);
        viewIndexById.put(R.id.img_information_tool_download, 5);
        viewIndexById.put(R.id.rel_history, 6);
        viewIndexById.put(R.id.img_information_tool_history, 7);
        viewIndexById.put(R.id.download_num, 8);
        viewIndexById.put(R.id.main_layout, 9);
        viewIndexById.put(R.id.tv_post_download, 10);
        viewIndexById.put(R.id.refresh_layout, 11);
        viewIndexById.put(R.id.rv_list, 12);
        viewIndexById.put(R.id.tv_empty, 13);
        viewIndexById.put(R.id.progress_loading, 14);
        viewIndexById.put(R.id.lladzone, 15);
        viewIndexById.put(R.id.separator, 16);
        viewIndexById.put(R.id.adZone, 17);
        viewIndexById.put(R.id.nativeTemplate, 18);
        viewIndexById.put(R.id.native_banner_ad_container, 19);
    }

    public DownloadHistoryBinding(DataBindingComponent dataBindingComponent, View view) {
        // The include table makes mapBindings create the nested binding for slot 2 instead of a
        // plain view.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 20, includedLayouts, viewIndexById));
    }

    private DownloadHistoryBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot 2 is cast to LayoutTryAgainBinding, the nested binding rather than a view; the 1 is
        // the local field count, where the other bindings in this package pass 0.
        super(dataBindingComponent, view, 1, (LinearLayout) objArr[17], (ImageView) objArr[8], (ImageView) objArr[4], (ImageView) objArr[5], (ImageButton) objArr[7], (LayoutTryAgainBinding) objArr[2], (RelativeLayout) objArr[0], (LinearLayout) objArr[15], (RelativeLayout) objArr[9], (NativeAdLayout) objArr[19], (LuvTemplateView) objArr[18], (ProgressBar) objArr[14], (MyRefreshLayout) objArr[11], (RelativeLayout) objArr[6], (RecyclerView) objArr[12], (View) objArr[16], (RelativeLayout) objArr[3], (AppCompatTextView) objArr[13], (LinearLayout) objArr[10]);
        // Registers the included binding as contained in this one, so its rebind requests go
        // through this binding.
        setContainedBinding(this.includedToolbar);
        // layoutImages is a superclass field set from the arguments above; its tag is cleared
        // here.
        this.layoutImages.setTag(null);
        // The kept root is slot 1, the view that holds the include, not slot 0.
        this.rootLayout = (RelativeLayout) objArr[1];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Runs after setContainedBinding, so the invalidation reaches a nested binding that is
        // already linked.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // The nested binding's pass runs after this binding's flags are cleared.
        executeBindingsOn(this.includedToolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released, since the nested binding keeps its own pending
        // state.
        if (this.includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks this binding dirty.
            this.dirtyFlags = 2;
        }
        // Invalidates the nested binding before the single rebind request, so one pass covers
        // both.
        this.includedToolbar.invalidateAll();
        requestRebind();
    }
}
