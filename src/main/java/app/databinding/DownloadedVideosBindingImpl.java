/*
 * Binds the my-videos screen, a layout with no expressions. mapBindings fills seventeen slots,
 * sixteen views go to the base class in its parameter order, and the root in slot 0 stays here.
 * invalidateAll sets a dirty flag and requests a rebind. executeBindings, which runs later, only
 * clears that flag, and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welvanor.luv.luv_nativeAdTemplates.LuvTemplateView;

import rolex.video.status.maker.R;

/**
 * Binds the my-videos screen: toolbar card, the list of made videos, retry row and banner ad area.
 */
public class DownloadedVideosBindingImpl extends AbstractCardListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids take slots 1 to 16 in the binding array. If an id is added here, the array
        // length in the constructor must grow to match.
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.card_view, 2);
        sViewsWithIds.put(R.id.image_view, 3);
        sViewsWithIds.put(R.id.title_text, 4);
        sViewsWithIds.put(R.id.badge_image, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.progress_bar, 7);
        sViewsWithIds.put(R.id.try_more_layout, 8);
        sViewsWithIds.put(R.id.retry_text, 9);
        sViewsWithIds.put(R.id.fab, 10);
        sViewsWithIds.put(R.id.first_footer_layout, 11);
        sViewsWithIds.put(R.id.separator_view, 12);
        sViewsWithIds.put(R.id.second_footer_layout, 13);
        sViewsWithIds.put(R.id.ad_layout, 14);
        sViewsWithIds.put(R.id.template_view, 15);
        sViewsWithIds.put(R.id.frame_container, 16);
    }

    @NonNull
    private final RelativeLayout mainLayout;
    /**
     * -1 marks pending work before the first pass, and invalidateAll replaces it with 1.
     */
    private long mDirtyFlags = -1L;

    public DownloadedVideosBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: index 0 for the root and one for each of the sixteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private DownloadedVideosBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields. The order is the base constructor's, not slot order: the button
        // from slot 10 is fifth and the retry row from slot 8 is last. Each cast must match the
        // view type found in its slot, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (CardView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (FloatingActionButton) bindings[10]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[13]
            , (NativeAdLayout) bindings[14]
            , (LuvTemplateView) bindings[15]
            , (ProgressBar) bindings[7]
            , (RecyclerView) bindings[6]
            , (View) bindings[12]
            , (FrameLayout) bindings[16]
            , (TextView) bindings[9]
            , (RelativeLayout) bindings[8]
            );
        this.mainLayout = (RelativeLayout) bindings[0];
        // The root tag is cleared first so setRootTag can store this binding on the root.
        this.mainLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so the rebind request never runs while this binding's
        // monitor is held.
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
