/*
 * Binds the user search screen: app bar with back arrow and title, a search row using a
 * NachoTextView with clear and search buttons, the result list, loading and empty states, and a
 * native ad area. The constructor maps eighteen slots into the superclass fields in that class's
 * parameter order. It clears the root tag and queues a first pass. With no variables, that pass
 * only resets dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.hootsuite.nachos.NachoTextView;
import com.welvanor.luv.luv_nativeAdTemplates.LuvTemplateView;

import rolex.video.status.maker.R;

public class UserSearchBinding extends SearchBarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 17 come from these ids, and slot 0 is the root RelativeLayout. Each slot
        // number must match a cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.backArrow, 2);
        sViewsWithIds.put(R.id.toolbarTitle, 3);
        sViewsWithIds.put(R.id.rel_search, 4);
        sViewsWithIds.put(R.id.etSearch, 5);
        sViewsWithIds.put(R.id.iv_clear, 6);
        sViewsWithIds.put(R.id.iv_search, 7);
        sViewsWithIds.put(R.id.userlist_rec_view, 8);
        sViewsWithIds.put(R.id.progress_loading, 9);
        sViewsWithIds.put(R.id.ll_no_data, 10);
        sViewsWithIds.put(R.id.no_data_img, 11);
        sViewsWithIds.put(R.id.no_data_txt, 12);
        sViewsWithIds.put(R.id.lladzone, 13);
        sViewsWithIds.put(R.id.separator, 14);
        sViewsWithIds.put(R.id.adZone, 15);
        sViewsWithIds.put(R.id.nativeTemplate, 16);
        sViewsWithIds.put(R.id.native_banner_ad_container, 17);
    }

    private long dirtyFlags = -1;

    public UserSearchBinding(DataBindingComponent bindingComponent, View root) {
        // 18 slots: the root plus seventeen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private UserSearchBinding(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // The order is set by the superclass parameters. For example, slot 15 (adZone) opens the
        // list, slot 5 (etSearch) is cast to NachoTextView and passed fifth, and the root from
        // slot 0 is fourth.
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[15],
                (AppBarLayout) bindings[1],
                (ImageView) bindings[2],
                (RelativeLayout) bindings[0],
                (NachoTextView) bindings[5],
                (ImageButton) bindings[6],
                (ImageView) bindings[7],
                (LinearLayout) bindings[10],
                (LinearLayout) bindings[13],
                (NativeAdLayout) bindings[17],
                (LuvTemplateView) bindings[16],
                (ImageView) bindings[11],
                (TextView) bindings[12],
                (ProgressBar) bindings[9],
                (RelativeLayout) bindings[4],
                (View) bindings[14],
                (TextView) bindings[3],
                (RecyclerView) bindings[8]);

        // Clears the root layout's tag after mapping.
        this.relativeLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * No expressions to evaluate; a pass only marks the binding clean.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    /**
     * True from construction until the first executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flag, and requestRebind then schedules executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
