/*
 * Binds a layout without data variables onto the view fields of HistoryLayoutBinding. The public
 * constructor has mapBindings collect 15 views by id. The private one casts 14 of them into the
 * parent's parameter order and keeps the RelativeLayout root itself, then the binding is attached
 * to the root and marked dirty for a first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;
import com.welvanor.luv.luv_nativeAdTemplates.LuvTemplateView;

import rolex.video.status.maker.R;

public class HistoryBinding extends HistoryLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots trace straight into parent fields: R.id.btn_fire_base_clear is stored at 9 and
        // becomes btnFireBaseClear, and R.id.native_banner_ad_container at 14 becomes
        // nativeAdLayout. Slot 0 is not listed because it holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.act_nav_history_root, 1);
        sViewsWithIds.put(R.id.toolbar_information, 2);
        sViewsWithIds.put(R.id.outer, 3);
        sViewsWithIds.put(R.id.ad_layout, 4);
        sViewsWithIds.put(R.id.video_history_list, 5);
        sViewsWithIds.put(R.id.tv_empty, 6);
        sViewsWithIds.put(R.id.tv_fire_base_num, 7);
        sViewsWithIds.put(R.id.btn_fire_base_updata, 8);
        sViewsWithIds.put(R.id.btn_fire_base_clear, 9);
        sViewsWithIds.put(R.id.separator, 10);
        sViewsWithIds.put(R.id.layout_ad, 11);
        sViewsWithIds.put(R.id.adZone, 12);
        sViewsWithIds.put(R.id.nativeTemplate, 13);
        sViewsWithIds.put(R.id.native_banner_ad_container, 14);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    public HistoryBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is one more than the highest mapped slot, 14; adding an id to the table needs this
        // count raised too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private HistoryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A cast that disagrees with the layout's actual view class throws ClassCastException
        // while the binding is built.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (LinearLayout) bindings[4]
                , (LinearLayout) bindings[12], (Button) bindings[9], (Button) bindings[8]
                , (LinearLayout) bindings[11], (NativeAdLayout) bindings[14]
                , (LuvTemplateView) bindings[13], (RelativeLayout) bindings[3], (View) bindings[10]
                , (Toolbar) bindings[2], (TextView) bindings[6]
                , (TextView) bindings[7], (RecyclerView) bindings[5]);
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
