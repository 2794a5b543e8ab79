/*
 * Binds a 21-view layout onto HomeScreenBinding. The constructor maps the inflated tree into a
 * slot array and passes typed slots to the super constructor. It then registers three nested
 * bindings, keeps slots 0 and 1 in private fields and marks everything dirty. mDirtyFlags, read
 * and written under synchronized(this), is this object's pending state. invalidateAll sets it and
 * cascades to the nested bindings, executeBindings clears it and runs them, and hasPendingBindings
 * is true while it or any nested binding has work.
 */
package app.databinding;

import android.view.View;

public class ActivityFavouriteVideoListBindingImpl extends HomeScreenBinding {

    /**
     * The three includes sit inside slot 1 and take slots 2, 3 and 4 of the binding array.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Starts as -1L, with all bits set; the constructor's invalidateAll replaces it with 8.
     */
    private long mDirtyFlags = -1L;

    private final android.widget.RelativeLayout contentLayout2;
    private final android.widget.RelativeLayout loadingLayout;

    static {
        // Sized 21 because the highest slot used below is 20.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(1,
                new String[] {"layout_no_internet", "layout_no_favourite_videos", "layout_connection_problem"},
                new int[] {2, 3, 4},
                new int[] {
                        rolex.video.status.maker.R.layout.layout_no_internet,
                        rolex.video.status.maker.R.layout.layout_no_favourite_videos,
                        rolex.video.status.maker.R.layout.layout_connection_problem
                });
        // mapBindings puts the view carrying each id at its slot; for example, the view with id
        // R.id.fab lands in bindings[13].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(rolex.video.status.maker.R.id.tool_bar,                    5);
        sViewsWithIds.put(rolex.video.status.maker.R.id.ib_back,                     6);
        sViewsWithIds.put(rolex.video.status.maker.R.id.title,                             7);
        sViewsWithIds.put(rolex.video.status.maker.R.id.swipe_video_list,            8);
        sViewsWithIds.put(rolex.video.status.maker.R.id.rv_video_list,               9);
        sViewsWithIds.put(rolex.video.status.maker.R.id.pb_loading,                  10);
        sViewsWithIds.put(rolex.video.status.maker.R.id.pb_load_more,                11);
        sViewsWithIds.put(rolex.video.status.maker.R.id.fab_sort,                    12);
        sViewsWithIds.put(rolex.video.status.maker.R.id.fab,                         13);
        sViewsWithIds.put(rolex.video.status.maker.R.id.layout_try_more,             14);
        sViewsWithIds.put(rolex.video.status.maker.R.id.tv_retry_more,               15);
        sViewsWithIds.put(rolex.video.status.maker.R.id.lladzone,                    16);
        sViewsWithIds.put(rolex.video.status.maker.R.id.separator,                   17);
        sViewsWithIds.put(rolex.video.status.maker.R.id.adZone,                      18);
        sViewsWithIds.put(rolex.video.status.maker.R.id.nativeTemplate,              19);
        sViewsWithIds.put(rolex.video.status.maker.R.id.native_banner_ad_container,  20);
    }

    public ActivityFavouriteVideoListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Mapping runs inside the this(...) arguments because a constructor must delegate first;
        // the private constructor then receives the finished array.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds)
        );
    }

    private ActivityFavouriteVideoListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                              View root, Object[] bindings) {
        // The 3 equals the number of nested bindings registered below.
        super(bindingComponent, root, 3,
                (android.widget.LinearLayout)  bindings[18],
                (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[13],
                (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[12],
                (android.widget.ImageView) bindings[6],
                (app.databinding.AbstractCardTextBinding) bindings[4],
                (app.databinding.CardPairBinding) bindings[3],
                (app.databinding.ConnectionErrorBinding) bindings[2],
                (android.widget.LinearLayout) bindings[14],
                (android.widget.LinearLayout) bindings[16],
                (com.facebook.ads.NativeAdLayout) bindings[20],
                (com.welvanor.luv.luv_nativeAdTemplates.LuvTemplateView) bindings[19],
                (android.widget.ProgressBar) bindings[11],
                (android.widget.ProgressBar) bindings[10],
                (androidx.recyclerview.widget.RecyclerView) bindings[9],
                (android.view.View) bindings[17],
                (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8],
                (android.widget.TextView) bindings[7],
                (android.widget.RelativeLayout) bindings[5],
                (android.widget.TextView) bindings[15]
        );
        // The nested bindings are registered before invalidateAll runs, because invalidateAll marks each of them too.
        this.setContainedBinding(actionButtons);
        this.setContainedBinding(progressOverlay);
        this.setContainedBinding(searchBar);
        // Slots 0 and 1, the root and the include host, have no id entry, so they get private
        // fields here and their tags are cleared.
        this.contentLayout2 = (android.widget.RelativeLayout) bindings[0] ;
        this.contentLayout2.setTag(null);
        this.loadingLayout = (android.widget.RelativeLayout) bindings[1] ;
        this.loadingLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared before forwarding, so an invalidateAll that arrives while the
        // nested bindings execute leaves a nonzero value behind.
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(searchBar);
        executeBindingsOn(progressOverlay);
        executeBindingsOn(actionButtons);
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this read holds the lock; the nested checks run after it is released.
        synchronized(this) {
            if (this.mDirtyFlags != 0L)
                return true;
        }
        if (searchBar.hasPendingBindings())
            return true;
        if (progressOverlay.hasPendingBindings())
            return true;
        if (actionButtons.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 8 is binary 1000, one bit above the three local fields passed to super. Any nonzero
            // value keeps hasPendingBindings true until executeBindings resets it.
            this.mDirtyFlags = 8;
        }
        searchBar.invalidateAll();
        progressOverlay.invalidateAll();
        actionButtons.invalidateAll();
        this.requestRebind();
    }
}
