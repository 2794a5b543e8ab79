/*
 * Binds a list layout that includes two child layouts, layout_no_internet and
 * layout_connection_problem, alongside a RecyclerView, a progress bar, two floating action
 * buttons, a retry area and ad containers. The static setup declares 15 slots: slots 2 and 3
 * receive the included layouts' own bindings, and the other slots receive views. This binding owns
 * nested bindings, so executeBindings, hasPendingBindings and invalidateAll each handle the flag
 * and then pass the call on to headerView and includeItem.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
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

public class VideoListBinding extends ListScreenBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdIndex;
    private long dirtyFlags;
    private final RelativeLayout noInternetRoot;
    private final RelativeLayout connectionProblemRoot;

    static {
        // The size 15 must equal the count passed to mapBindings below, and the include slots 2
        // and 3 must lie within it.
        includedLayouts = new ViewDataBinding.IncludedLayouts(15);
        // The view at slot 1 hosts both included layouts, bound at slots 2 and 3
        includedLayouts.setIncludes(
                1,
                new String[]{"layout_no_internet", "layout_connection_problem"},
                new int[]{2, 3},
                new int[]{R.layout.layout_no_internet, R.layout.layout_connection_problem}
        );
        viewIdIndex = new SparseIntArray();
        // View slots start at 4 because the two tagged views kept below take 0 and 1, and the
        // included bindings take 2 and 3.
        viewIdIndex.put(R.id.rv_video_list, 4);
        viewIdIndex.put(R.id.pb_load_more, 5);
        viewIdIndex.put(R.id.fab_sort, 6);
        viewIdIndex.put(R.id.fab, 7);
        viewIdIndex.put(R.id.layout_try_more, 8);
        viewIdIndex.put(R.id.tv_retry_more, 9);
        viewIdIndex.put(R.id.lladzone, 10);
        viewIdIndex.put(R.id.separator, 11);
        viewIdIndex.put(R.id.adZone, 12);
        viewIdIndex.put(R.id.nativeTemplate, 13);
        viewIdIndex.put(R.id.native_banner_ad_container, 14);
    }

    public VideoListBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 15, includedLayouts, viewIdIndex));
    }

    private VideoListBinding(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        // 2 is the local field count given to ViewDataBinding, the same as the number of included
        // bindings. objects[2] (from layout_no_internet) is cast to ConnectionErrorBinding and
        // objects[3] (from layout_connection_problem) to AbstractCardTextBinding. objects[3] is
        // passed before objects[2].
        super(
                dataBindingComponent,
                view,
                2,
                (LinearLayout) objects[12],
                (FloatingActionButton) objects[7],
                (FloatingActionButton) objects[6],
                (AbstractCardTextBinding) objects[3],
                (ConnectionErrorBinding) objects[2],
                (LinearLayout) objects[8],
                (LinearLayout) objects[10],
                (NativeAdLayout) objects[14],
                (LuvTemplateView) objects[13],
                (ProgressBar) objects[5],
                (RecyclerView) objects[4],
                (View) objects[11],
                (TextView) objects[9]
        );
        this.dirtyFlags = -1L;
        // setContainedBinding makes this binding the container of each included binding. Their
        // rebind requests then go through this parent and are carried out in its executeBindings.
        setContainedBinding(this.includeItem);
        setContainedBinding(this.headerView);
        // Slots 0 and 1 are tagged views that are not superclass arguments, so they are kept here
        // and their tags are cleared.
        this.noInternetRoot = (RelativeLayout) objects[0];
        this.noInternetRoot.setTag(null);
        this.connectionProblemRoot = (RelativeLayout) objects[1];
        this.connectionProblemRoot.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Runs each included binding's pending work as part of this pass. Without these calls, the
        // children's updates, whose rebind requests are routed here, would not be applied.
        ViewDataBinding.executeBindingsOn(this.headerView);
        ViewDataBinding.executeBindingsOn(this.includeItem);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in either child counts as pending for the whole layout, so one call answers
        // for all three bindings.
        if (this.headerView.hasPendingBindings()) {
            return true;
        }
        if (this.includeItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 sets only bit 2, where the other bindings use 1. Any nonzero value makes
            // hasPendingBindings true, and no code here reads the individual bits.
            this.dirtyFlags = 4L;
        }
        // Invalidating the children as well makes a full rebind reach the included layouts, not
        // only this binding.
        this.headerView.invalidateAll();
        this.includeItem.invalidateAll();
        requestRebind();
    }
}
