/*
 * Builds the concrete binding for a slider row layout. Thirteen view IDs map to slots 1 to 13, and
 * mapBindings fills a fourteen-slot array under the root. The private constructor casts each slot,
 * passes it to RowLayoutWhatsappSliderBinding and keeps the root RelativeLayout from slot 0. The
 * layout has no bound expressions, so the only state is a dirty flag that invalidateAll sets,
 * executeBindings clears and hasPendingBindings reads.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import rolex.video.status.maker.R;

public class RowLayoutWhatsappSliderBindingImpl extends RowLayoutWhatsappSliderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The order of entries in this table does not set the argument order; only the slot numbers
     * matter. Slot 0 is absent because it holds the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.exo_player_view, 1);
        sViewsWithIds.put(R.id.exo_whats_app, 2);
        sViewsWithIds.put(R.id.iv_slider_image, 3);
        sViewsWithIds.put(R.id.rltoolbar, 4);
        sViewsWithIds.put(R.id.ib_back_button, 5);
        sViewsWithIds.put(R.id.llbottom, 6);
        sViewsWithIds.put(R.id.ib_repost_item, 7);
        sViewsWithIds.put(R.id.ib_copy_caption, 8);
        sViewsWithIds.put(R.id.ib_delete_item, 9);
        sViewsWithIds.put(R.id.ib_share_item, 10);
        sViewsWithIds.put(R.id.ib_save_item, 11);
        sViewsWithIds.put(R.id.play_video, 12);
        sViewsWithIds.put(R.id.progress_bar, 13);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public RowLayoutWhatsappSliderBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 14 is the highest slot, 13, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private RowLayoutWhatsappSliderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight arguments are ImageViews, taken from slots 5, 8, 9, 7, 11, 10, 3 and 12 in that
        // order. A wrong slot number among them would compile and bind a different image view. For
        // example, R.id.ib_back_button maps to slot 5 and is the first of the eight.
        super(bindingComponent, root, 0
            , (com.welvanor.luv.jiaozivideoplayer.JZVideoPlayerStandard) bindings[1]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.RelativeLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
