/*
 * Wires the preview screen's layout to its view fields. A fixed table maps each layout id to a
 * slot in the array that mapBindings fills from the inflated view tree. The private constructor
 * casts those slots into the fields that the superclass holds. One dirty bit records that a rebind
 * was requested. executeBindings only clears that bit and sets no view values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.NativeAdLayout;
import com.welvanor.luv.other_tools.utils.RoundProgressBar;

import rolex.video.status.maker.R;

/**
 * Binds the post preview screen: header, media pager, download progress ring, bottom actions and ad area.
 */
public class ViewPagerScreenBinding extends ActivityPreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root and slots 1 to 16 follow this table. The count 17 passed to
        // mapBindings must stay one more than the highest slot here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_layout, 1);
        sViewsWithIds.put(R.id.image_left, 2);
        sViewsWithIds.put(R.id.image_right, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
        sViewsWithIds.put(R.id.item_list, 5);
        sViewsWithIds.put(R.id.empty_text, 6);
        sViewsWithIds.put(R.id.loading_bar, 7);
        sViewsWithIds.put(R.id.progress_ring, 8);
        sViewsWithIds.put(R.id.footer_layout, 9);
        sViewsWithIds.put(R.id.container_layout, 10);
        sViewsWithIds.put(R.id.icon_first, 11);
        sViewsWithIds.put(R.id.icon_second, 12);
        sViewsWithIds.put(R.id.icon_third, 13);
        sViewsWithIds.put(R.id.divider, 14);
        sViewsWithIds.put(R.id.bottom_layout, 15);
        sViewsWithIds.put(R.id.ad_container, 16);
    }

    @NonNull
    private final RelativeLayout mainLayout;
    private long mDirtyFlags = -1L;

    public ViewPagerScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the length of the bindings array: the root plus the 16 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ViewPagerScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass constructor. Each cast must match the view
        // inflated for that id, or a ClassCastException is thrown when the screen is built.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[10]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (AppCompatImageView) bindings[11]
            , (AppCompatImageView) bindings[12]
            , (AppCompatImageView) bindings[13]
            , (LinearLayout) bindings[15]
            , (NativeAdLayout) bindings[16]
            , (TextView) bindings[6]
            , (ProgressBar) bindings[7]
            , (RecyclerView) bindings[5]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[9]
            , (RoundProgressBar) bindings[8]
            , (View) bindings[14]
            , (ViewPager) bindings[4]
            );
        this.mainLayout = (RelativeLayout) bindings[0];
        // The inflated tag is cleared from the root, and setRootTag then stores this binding on
        // the root so it can be found from the view later.
        this.mainLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag here; any nonzero value means a rebind is pending.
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
            // Nothing is bound, so clearing the flag is the whole rebind. After this,
            // hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
