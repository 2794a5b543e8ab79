/*
 * Binds a picker layout of twenty views: a root RelativeLayout plus nineteen views found by ID,
 * including a Toolbar, three RecyclerViews, a FloatingActionButton, a ProgressBar and ad
 * containers. The public constructor has mapBindings fill a twenty-slot array from the ID table.
 * The private constructor casts the slots into the superclass parameters, keeps the root itself
 * and calls invalidateAll. executeBindings only clears the resulting flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PhotoPickerBinding extends AbstractVideoListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each of the nineteen IDs gets its own slot from 1 to 19; for example, R.id.fab maps to slot
     * 10. Slot 0 is not in the table and is read as the root RelativeLayout.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(rolex.video.status.maker.R.id.toolbar, 1);
        sViewsWithIds.put(rolex.video.status.maker.R.id.iv_back, 2);
        sViewsWithIds.put(rolex.video.status.maker.R.id.btn_album, 3);
        sViewsWithIds.put(rolex.video.status.maker.R.id.tv_title, 4);
        sViewsWithIds.put(rolex.video.status.maker.R.id.iv_arrow, 5);
        sViewsWithIds.put(rolex.video.status.maker.R.id.cv_done, 6);
        sViewsWithIds.put(rolex.video.status.maker.R.id.layout_images, 7);
        sViewsWithIds.put(rolex.video.status.maker.R.id.rv_photos, 8);
        sViewsWithIds.put(rolex.video.status.maker.R.id.pb_loading, 9);
        sViewsWithIds.put(rolex.video.status.maker.R.id.fab, 10);
        sViewsWithIds.put(rolex.video.status.maker.R.id.tv_selection, 11);
        sViewsWithIds.put(rolex.video.status.maker.R.id.rv_selected_photos, 12);
        sViewsWithIds.put(rolex.video.status.maker.R.id.layout_albums, 13);
        sViewsWithIds.put(rolex.video.status.maker.R.id.rv_albums, 14);
        sViewsWithIds.put(rolex.video.status.maker.R.id.lladzone, 15);
        sViewsWithIds.put(rolex.video.status.maker.R.id.separator, 16);
        sViewsWithIds.put(rolex.video.status.maker.R.id.adZone, 17);
        sViewsWithIds.put(rolex.video.status.maker.R.id.nativeTemplate, 18);
        sViewsWithIds.put(rolex.video.status.maker.R.id.native_banner_ad_container, 19);
    }
    private final android.widget.RelativeLayout rootLayout;

    public PhotoPickerBinding(DataBindingComponent bindingComponent, View root) {
        // The slot count must be one more than the highest index in the table, 19, so that slot 0
        // for the root fits as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private PhotoPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order, and use each of slots 1 to
        // 19 exactly once. For example, slot 10 (fab) becomes the fourth argument and slot 4
        // (tv_title) the last. A view whose type does not match its cast throws ClassCastException
        // when the binding is created.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[15]
            , (com.facebook.ads.NativeAdLayout) bindings[19]
            , (com.welvanor.luv.luv_nativeAdTemplates.LuvTemplateView) bindings[18]
            , (android.widget.ProgressBar) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.view.View) bindings[16]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 0 is never passed to the superclass, so the root is held here and its tag cleared
        // before setRootTag links the binding to root.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock keeps the flag consistent across threads; requestRebind then asks the
                // base class to schedule executeBindings.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
