/*
 * Concrete binding for the main screen that also owns a child binding for an included no-internet
 * layout. The static tables tell mapBindings to fill a 25-slot array: slot 0 is the DrawerLayout
 * root, slot 1 the RelativeLayout holding the include, slot 2 the included binding, and slots 3 to
 * 24 views found by id. The constructor registers the child, and invalidateAll, executeBindings
 * and hasPendingBindings each forward to it, so both bindings rebind together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.NativeAdLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.welvanor.luv.luv_nativeAdTemplates.LuvTemplateView;

public class MainActivityBindingImpl extends MainActivityBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 25 matches the slot count given to mapBindings. setIncludes says the view at
        // slot 1 contains an include tagged layout_no_internet, whose binding goes to slot 2 and
        // is inflated from that layout resource.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(1, new String[]{"layout_no_internet"},
            new int[]{2}, new int[]{rolex.video.status.maker.R.layout.layout_no_internet});
        // Ids map to slots 3 to 24, because slots 0 to 2 are filled from layout tags and the
        // include instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(rolex.video.status.maker.R.id.act_main_top, 3);
        sViewsWithIds.put(rolex.video.status.maker.R.id.toolbar, 4);
        sViewsWithIds.put(rolex.video.status.maker.R.id.nav_menu, 5);
        sViewsWithIds.put(rolex.video.status.maker.R.id.img_main_red_flag, 6);
        sViewsWithIds.put(rolex.video.status.maker.R.id.lin_main_tool_user, 7);
        sViewsWithIds.put(rolex.video.status.maker.R.id.img_main_tool_head, 8);
        sViewsWithIds.put(rolex.video.status.maker.R.id.tv_main_tool_fullname, 9);
        sViewsWithIds.put(rolex.video.status.maker.R.id.tv_main_tool_username, 10);
        sViewsWithIds.put(rolex.video.status.maker.R.id.img_main_tool_search, 11);
        sViewsWithIds.put(rolex.video.status.maker.R.id.img_main_tool_favorite, 12);
        sViewsWithIds.put(rolex.video.status.maker.R.id.img_main_tool_saved, 13);
        sViewsWithIds.put(rolex.video.status.maker.R.id.rel_main_tool_history, 14);
        sViewsWithIds.put(rolex.video.status.maker.R.id.img_main_tool_history, 15);
        sViewsWithIds.put(rolex.video.status.maker.R.id.download_num, 16);
        sViewsWithIds.put(rolex.video.status.maker.R.id.act_main_head, 17);
        sViewsWithIds.put(rolex.video.status.maker.R.id.tab_layout, 18);
        sViewsWithIds.put(rolex.video.status.maker.R.id.view_pager, 19);
        sViewsWithIds.put(rolex.video.status.maker.R.id.lladzone, 20);
        sViewsWithIds.put(rolex.video.status.maker.R.id.separator, 21);
        sViewsWithIds.put(rolex.video.status.maker.R.id.adZone, 22);
        sViewsWithIds.put(rolex.video.status.maker.R.id.nativeTemplate, 23);
        sViewsWithIds.put(rolex.video.status.maker.R.id.native_banner_ad_container, 24);
    }
    /**
     * -1L sets every bit, so hasPendingBindings is true before the first pass.
     */
    private long dirtyFlags = -1L;

    public MainActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private MainActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 here, while the other Impl classes here pass 0. Slots are
        // cast in superclass parameter order; for example, slot 17 becomes headerLayout and slot 2
        // the ConnectionErrorBinding.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[17]
            , (AppBarLayout) bindings[3]
            , (LinearLayout) bindings[22]
            , (ImageView) bindings[16]
            , (DrawerLayout) bindings[0]
            , (ImageView) bindings[6]
            , (ImageView) bindings[12]
            , (ImageView) bindings[8]
            , (ImageView) bindings[15]
            , (ImageView) bindings[13]
            , (ImageView) bindings[11]
            , (ConnectionErrorBinding) bindings[2]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[20]
            , (RelativeLayout) bindings[1]
            , (NativeAdLayout) bindings[24]
            , (LuvTemplateView) bindings[23]
            , (ImageView) bindings[5]
            , (RelativeLayout) bindings[14]
            , (View) bindings[21]
            , (TabLayout) bindings[18]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (ViewPager) bindings[19]
            );
        // Both tagged views, the root and mainViewLayout, have their layout tags cleared, and
        // setContainedBinding links include to this binding as its parent.
        this.drawerLayout.setTag(null);
        setContainedBinding(include);
        this.mainViewLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        // Runs the child's pending bindings after clearing this binding's flags, so one rebind
        // pass covers both.
        executeBindingsOn(include);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if the included binding has any, even when this binding's own flags
        // are clear.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full rebind refreshes the included layout; 0x2L
        // rather than 0x1L still makes hasPendingBindings true.
        include.invalidateAll();
        requestRebind();
    }
}
