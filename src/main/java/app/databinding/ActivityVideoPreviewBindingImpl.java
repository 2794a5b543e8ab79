/*
 * Turns the inflated preview layout into typed fields and keeps its two included bindings in step
 * with it. The public constructor asks mapBindings to walk the view tree into a 23-slot array, and
 * the private constructor casts each slot into the base class fields. One dirty-flag word, guarded
 * by the instance lock, tracks pending work. invalidateAll, hasPendingBindings and executeBindings
 * each also act on both child bindings.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.ads.NativeAdLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.welvanor.luv.luv_nativeAdTemplates.LuvTemplateView;

import rolex.video.status.maker.R;

/**
 * Binds the made-video preview screen: toolbar, the player card, the share actions, the export progress and controls includes and ad area.
 */
public class ActivityVideoPreviewBindingImpl extends ActivityVideoPreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, slots 1 and 2 hold the two includes and slots 3 to 22 hold the views
        // with ids, 23 in all. This size must match the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // Both layouts are included directly under the root view in slot 0, and their bindings
        // land in slots 1 and 2 in the order the names are listed.
        sIncludes.setIncludes(0, new String[] {"layout_export_video", "layout_preview_controls"}, new int[] {1, 2},
                new int[] {R.layout.layout_export_video, R.layout.layout_preview_controls});
        sViewsWithIds = new SparseIntArray();
        // Slots must stay unique and below 23, or views end up in the wrong field.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.back_button, 4);
        sViewsWithIds.put(R.id.container_layout, 5);
        sViewsWithIds.put(R.id.content_layout, 6);
        sViewsWithIds.put(R.id.top_card, 7);
        sViewsWithIds.put(R.id.bottom_card, 8);
        sViewsWithIds.put(R.id.video_player, 9);
        sViewsWithIds.put(R.id.thumbnail_image, 10);
        sViewsWithIds.put(R.id.slider_image, 11);
        sViewsWithIds.put(R.id.progress_bar, 12);
        sViewsWithIds.put(R.id.caption_text, 13);
        sViewsWithIds.put(R.id.save_button, 14);
        sViewsWithIds.put(R.id.delete_button, 15);
        sViewsWithIds.put(R.id.copy_button, 16);
        sViewsWithIds.put(R.id.repost_button, 17);
        sViewsWithIds.put(R.id.bottom_bar, 18);
        sViewsWithIds.put(R.id.separator_view, 19);
        sViewsWithIds.put(R.id.bottom_divider, 20);
        sViewsWithIds.put(R.id.native_ad_container, 21);
        sViewsWithIds.put(R.id.template_view, 22);
    }

    @NonNull
    private final RelativeLayout mainLayout;
    /**
     * All bits are set, so the binding reads as dirty until the constructor's invalidateAll
     * narrows the mask.
     */
    private long mDirtyFlags = -1L;

    public ActivityVideoPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 23 here must equal the IncludedLayouts size above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private ActivityVideoPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count. The casts follow the base constructor's parameter order, not
        // slot order. Slot 1, the export-video include, and slot 2, the preview-controls include,
        // arrive as nested bindings. A cast that disagrees with the inflated view throws
        // ClassCastException when the binding is built.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[5]
            , (ConstraintLayout) bindings[6]
            , (CardView) bindings[7]
            , (CardView) bindings[8]
            , (PlayerView) bindings[9]
            , (ImageView) bindings[10]
            , (ImageView) bindings[14]
            , (ImageView) bindings[15]
            , (ImageView) bindings[16]
            , (ImageView) bindings[17]
            , (ImageView) bindings[4]
            , (ImageView) bindings[11]
            , (TextView) bindings[13]
            , (CircleProgressBaseBinding) bindings[1]
            , (LinearLayout) bindings[18]
            , (NativeAdLayout) bindings[21]
            , (LuvTemplateView) bindings[22]
            , (ContainerBinding) bindings[2]
            , (ProgressBar) bindings[12]
            , (View) bindings[19]
            , (Toolbar) bindings[3]
            , (View) bindings[20]
            );
        // The root RelativeLayout in slot 0 is kept here as mainLayout, and its tag, needed only
        // while mapping, is cleared.
        this.mainLayout = (RelativeLayout) bindings[0];
        this.mainLayout.setTag(null);
        // Registers both child bindings with this one before the first invalidation reaches them.
        setContainedBinding(this.adHeader);
        setContainedBinding(this.bottomBarInclude);
        setRootTag(root);
        // Sets the initial dirty mask and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the bit just above the two local-field bits and marks everything dirty.
            mDirtyFlags = 0x4L;
        }
        // Children are invalidated outside the lock, after this binding's own mask is set, and
        // only then is a rebind requested.
        adHeader.invalidateAll();
        bottomBarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Either child having pending work counts as pending for this binding.
        if (adHeader.hasPendingBindings()) {
            return true;
        }
        if (bottomBarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The mask is cleared before the children bind, so an invalidation that arrives
            // meanwhile sets fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        // There are no expressions of its own, so binding consists only of running both children.
        executeBindingsOn(adHeader);
        executeBindingsOn(bottomBarInclude);
    }
}
