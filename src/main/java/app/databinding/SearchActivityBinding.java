/*
 * Binds a search screen. Nineteen id-mapped views, covering the search bar, hint and history
 * panels, a tabbed results pager, loading indicators and ad containers, are collected with the
 * root into a twenty-slot array and passed to GalleryPickerLayoutBinding. The root RelativeLayout
 * is kept in a field here because the superclass constructor does not take it. Rebind state is one
 * flag: invalidateAll sets it and requests a rebind, hasPendingBindings reports it and
 * executeBindings resets it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.donkingliang.labels.LabelsView;
import com.facebook.ads.NativeAdLayout;
import com.google.android.material.tabs.TabLayout;
import com.welvanor.luv.luv_nativeAdTemplates.LuvTemplateView;

import rolex.video.status.maker.R;

public class SearchActivityBinding extends GalleryPickerLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Each id maps to its slot in the binding array; slot 0 is reserved for the root.
     */
    private static final SparseIntArray viewIdsMap = new SparseIntArray();

    static {
        viewIdsMap.put(R.id.iv_back, 1);
        viewIdsMap.put(R.id.et_search, 2);
        viewIdsMap.put(R.id.iv_clear, 3);
        viewIdsMap.put(R.id.rl_loading, 4);
        viewIdsMap.put(R.id.ll_search_hint, 5);
        viewIdsMap.put(R.id.refresh_layout, 6);
        viewIdsMap.put(R.id.rv_hint_list, 7);
        viewIdsMap.put(R.id.ll_search_history, 8);
        viewIdsMap.put(R.id.iv_delete, 9);
        viewIdsMap.put(R.id.lv_search_label, 10);
        viewIdsMap.put(R.id.ll_search_result, 11);
        viewIdsMap.put(R.id.tab_layout, 12);
        viewIdsMap.put(R.id.view_pager, 13);
        viewIdsMap.put(R.id.progress_loading, 14);
        viewIdsMap.put(R.id.lladzone, 15);
        viewIdsMap.put(R.id.separator, 16);
        viewIdsMap.put(R.id.adZone, 17);
        viewIdsMap.put(R.id.nativeTemplate, 18);
        viewIdsMap.put(R.id.native_banner_ad_container, 19);
    }

    private final RelativeLayout rootLayout;

    /**
     * Starts with every bit set. The constructor's invalidateAll() call then replaces this value with 1.
     */
    private long dirtyFlags = -1L;

    public SearchActivityBinding(DataBindingComponent bindingComponent, View root) {
        // Size 20 covers slot 0 plus the nineteen mapped ids. A slot with no matching view stays
        // null, and casting null passes it through unchanged.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includes, viewIdsMap));
    }

    private SearchActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, slot 17
        // (adZone) comes first as a LinearLayout, and slot 16 (separator) is passed as a plain
        // View.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[17]
            , (AppCompatEditText) bindings[2]
            , (ImageView) bindings[1]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[9]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[15]
            , (LabelsView) bindings[10]
            , (NativeAdLayout) bindings[19]
            , (LuvTemplateView) bindings[18]
            , (ProgressBar) bindings[14]
            , (SwipeRefreshLayout) bindings[6]
            , (RelativeLayout) bindings[4]
            , (RecyclerView) bindings[7]
            , (View) bindings[16]
            , (TabLayout) bindings[12]
            , (ViewPager) bindings[13]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag links this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Clears every pending bit, under the same lock that hasPendingBindings() and invalidateAll() use.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Schedules a rebind; the flag stays 1 until executeBindings runs.
        requestRebind();
    }
}
