/*
 * Binds the profile information screen: toolbar, user header, history badge, tab strip, view pager
 * and native ad area. The constructor gathers twenty slots and passes them to the superclass in
 * the order its constructor declares, which differs from slot order. With no variables, a rebind
 * only clears dirtyFlags, and invalidateAll sets it again and schedules the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.NativeAdLayout;
import com.google.android.material.tabs.TabLayout;
import com.welvanor.luv.luv_nativeAdTemplates.LuvTemplateView;

import rolex.video.status.maker.R;

public class InformationToolBinding extends TabsLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 19 come from these ids, and slot 0 is the root RelativeLayout. Changing an
        // entry means changing the matching cast in the private constructor, or a
        // ClassCastException or a swapped field follows.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_information, 1);
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.img_information_tool_head, 3);
        sViewsWithIds.put(R.id.iv_click_avatar_status, 4);
        sViewsWithIds.put(R.id.userlayout, 5);
        sViewsWithIds.put(R.id.tv_information_tool_fullname, 6);
        sViewsWithIds.put(R.id.tv_information_tool_username, 7);
        sViewsWithIds.put(R.id.img_information_tool_insta, 8);
        sViewsWithIds.put(R.id.rel_history, 9);
        sViewsWithIds.put(R.id.img_information_tool_history, 10);
        sViewsWithIds.put(R.id.download_num, 11);
        sViewsWithIds.put(R.id.tab_information_rl, 12);
        sViewsWithIds.put(R.id.tab_information, 13);
        sViewsWithIds.put(R.id.viewpager_information, 14);
        sViewsWithIds.put(R.id.lladzone, 15);
        sViewsWithIds.put(R.id.separator, 16);
        sViewsWithIds.put(R.id.adZone, 17);
        sViewsWithIds.put(R.id.nativeTemplate, 18);
        sViewsWithIds.put(R.id.native_banner_ad_container, 19);
    }

    /**
     * Starts as all bits set; the constructor's invalidateAll then sets it to 0x1.
     */
    private long dirtyFlags = -1;

    public InformationToolBinding(DataBindingComponent bindingComponent, View root) {
        // 20 slots cover index 0 plus the nineteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private InformationToolBinding(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, slot 17
        // (adZone) goes first as a LinearLayout, slot 11 (download_num) second as an ImageView,
        // and the root from slot 0 eighth.
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[17],
                (ImageView) bindings[11],
                (ImageView) bindings[2],
                (ImageView) bindings[3],
                (ImageView) bindings[10],
                (ImageButton) bindings[8],
                (ImageView) bindings[4],
                (RelativeLayout) bindings[0],
                (LinearLayout) bindings[15],
                (NativeAdLayout) bindings[19],
                (LuvTemplateView) bindings[18],
                (RelativeLayout) bindings[9],
                (View) bindings[16],
                (TabLayout) bindings[13],
                (RelativeLayout) bindings[12],
                (RelativeLayout) bindings[1],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (LinearLayout) bindings[5],
                (ViewPager) bindings[14]);

        // Clears the tag on layoutTop now that mapping is done.
        this.layoutTop.setTag(null);

        // Attaches this binding to the root view, then marks it dirty so a first pass is
        // requested.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * No expressions to evaluate, so a pass only marks the binding clean.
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
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        // Any nonzero value makes hasPendingBindings return true until executeBindings runs.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
