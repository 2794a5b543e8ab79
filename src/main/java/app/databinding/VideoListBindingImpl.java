/*
 * Concrete ActivityVideoListByCatBinding for a screen that embeds two included layouts.
 * mapBindings fills a 21-slot array and inflates the includes inside slot 1 as their own bindings
 * in slots 2 and 3. The constructor registers those as contained bindings, so executeBindings,
 * hasPendingBindings and invalidateAll all forward to them. The outer binding has no variables of
 * its own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import rolex.video.status.maker.R;

public class VideoListBindingImpl extends ActivityVideoListByCatBinding  {

    /**
     * Describes the included layouts. Within the view in slot 1, the two named layouts become
     * child bindings stored at slots 2 and 3, and the size of 21 matches the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        includes = new ViewDataBinding.IncludedLayouts(21);
        includes.setIncludes(1,
            new String[] {"layout_no_internet", "layout_connection_problem"},
            new int[] {2, 3},
            new int[] {R.layout.layout_no_internet, R.layout.layout_connection_problem});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 4);
        viewsWithIds.put(R.id.ib_back, 5);
        viewsWithIds.put(R.id.toolbar_title, 6);
        viewsWithIds.put(R.id.search, 7);
        viewsWithIds.put(R.id.swipe_video_list, 8);
        viewsWithIds.put(R.id.rv_video_list, 9);
        viewsWithIds.put(R.id.pb_loading, 10);
        viewsWithIds.put(R.id.pb_load_more, 11);
        viewsWithIds.put(R.id.fab_sort, 12);
        viewsWithIds.put(R.id.fab, 13);
        viewsWithIds.put(R.id.layout_try_more, 14);
        viewsWithIds.put(R.id.tv_retry_more, 15);
        viewsWithIds.put(R.id.lladzone, 16);
        viewsWithIds.put(R.id.separator, 17);
        viewsWithIds.put(R.id.adZone, 18);
        viewsWithIds.put(R.id.nativeTemplate, 19);
        viewsWithIds.put(R.id.native_banner_ad_container, 20);
    }
    private long dirtyFlags = -1L;
    // views
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.RelativeLayout contentLayout;

    public VideoListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, includes, viewsWithIds));
    }
    private VideoListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 covers the two included bindings. The superclass receives
        // slots 2 and 3 as binding objects rather than views.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[18]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[13]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (app.databinding.AbstractCardTextBinding) bindings[3]
            , (app.databinding.ConnectionErrorBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (com.facebook.ads.NativeAdLayout) bindings[20]
            , (com.welvanor.luv.luv_nativeAdTemplates.LuvTemplateView) bindings[19]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.ProgressBar) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[17]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            );
        // Registers each include with this binding as its parent. This must follow the superclass
        // call, which assigns the fields being registered.
        setContainedBinding(this.layoutNoInternet);
        setContainedBinding(this.layoutConnectionProblem);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 1 is the view that holds both includes. Like the root, its tag is cleared so the
        // mapping marker does not stay on it.
        this.contentLayout = (android.widget.RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0L;
        }
        // Child bindings run after the outer flag is cleared, so each rebind of this screen also
        // brings both included layouts up to date.
        executeBindingsOn(layoutConnectionProblem);
        executeBindingsOn(layoutNoInternet);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending for the whole screen, even when this
        // binding's own flag is zero.
        if (layoutConnectionProblem.hasPendingBindings()) {
            return true;
        }
        if (layoutNoInternet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the bit just above 0x1 and 0x2, one for each of the two local fields, so it
            // marks a full rebind without using a per-field bit. Both children are invalidated as
            // well so the next pass rebinds everything.
            dirtyFlags = 0x4L;
        }
        layoutConnectionProblem.invalidateAll();
        layoutNoInternet.invalidateAll();
        requestRebind();
    }

}
