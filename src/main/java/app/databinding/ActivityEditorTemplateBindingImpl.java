/*
 * Wires the editor template screen's views into a binding. One walk of the view tree fills a
 * 25-slot array: the root and an inner RelativeLayout take slots 0 and 1, the binding of the
 * included layout_no_internet layout takes slot 2, and views found by id take slots 3 to 24. The
 * constructor casts each slot and passes it to the superclass. The layout has no binding
 * expressions, so a rebind only clears the dirty flag and runs the included binding.
 * invalidateAll, executeBindings and hasPendingBindings each reach into that included binding,
 * which keeps the two in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.ads.NativeAdLayout;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.welvanor.luv.luv_nativeAdTemplates.LuvTemplateView;

import rolex.video.status.maker.R;

public class ActivityEditorTemplateBindingImpl extends ActivityEditorTemplateBinding{

    /**
     * Marks slot 1, the inner RelativeLayout, as holding an include of layout_no_internet whose
     * binding goes to slot 2. It is sized to the same 25 slots as the binding array.
     */
    private static final IncludedLayouts includes;
    /**
     * Maps each view id to its slot, 3 through 24. Slots 0 to 2 are filled without an entry here.
     */
    private static final SparseIntArray viewIds;
    private final RelativeLayout rootLayout;
    private final RelativeLayout secondaryLayout;

    static {
        includes = new IncludedLayouts(25);
        includes.setIncludes(1, new String[]{"layout_no_internet"}, new int[]{2}, new int[]{R.layout.layout_no_internet});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.ib_back, 3);
        viewIds.put(R.id.iv_premium, 4);
        viewIds.put(R.id.iv_dp_like, 5);
        viewIds.put(R.id.clPreview, 6);
        viewIds.put(R.id.cv_view, 7);
        viewIds.put(R.id.layout_aspect_view, 8);
        viewIds.put(R.id.exo_player_video_detail, 9);
        viewIds.put(R.id.progressBar_exoplayer, 10);
        viewIds.put(R.id.view_main, 11);
        viewIds.put(R.id.iv_play_video, 12);
        viewIds.put(R.id.action_view, 13);
        viewIds.put(R.id.constBottomBtn, 14);
        viewIds.put(R.id.llShare, 15);
        viewIds.put(R.id.imgDev1, 16);
        viewIds.put(R.id.llCreate, 17);
        viewIds.put(R.id.imgDev2, 18);
        viewIds.put(R.id.llSave, 19);
        viewIds.put(R.id.lladzone, 20);
        viewIds.put(R.id.separator, 21);
        viewIds.put(R.id.adZone, 22);
        viewIds.put(R.id.nativeTemplate, 23);
        viewIds.put(R.id.native_banner_ad_container, 24);
    }

    /**
     * Starts at -1, with every bit set, so a new binding reads as pending until its first
     * executeBindings. Only zero versus nonzero is ever tested in this class.
     */
    private long dirtyFlags = -1L;

    public ActivityEditorTemplateBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the tree under root once and returns the 25-slot array that the
        // private constructor casts from.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, includes, viewIds));
    }
    private ActivityEditorTemplateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast depends on its slot number. If a view moves to another slot in viewIds, the
        // matching cast here must move too, or the superclass receives the wrong view or a
        // ClassCastException is thrown.
        super(bindingComponent, root, 1
                , (RelativeLayout) bindings[13], (LinearLayout) bindings[22], (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[14], (CardView) bindings[7], (PlayerView) bindings[9], (ImageView) bindings[3], (ImageView) bindings[16], (ImageView) bindings[18], (ImageView) bindings[5], (ImageView) bindings[12], (LottieAnimationView) bindings[4], (AspectRatioFrameLayout) bindings[8], (ConnectionErrorBinding) bindings[2], (TextView) bindings[17], (ImageView) bindings[19], (ImageView) bindings[15], (LinearLayout) bindings[20], (NativeAdLayout) bindings[24], (LuvTemplateView) bindings[23], (ProgressBar) bindings[10], (View) bindings[21], (View) bindings[11]);
        // Links the included binding to this one as its container.
        this.setContainedBinding(includedBinding);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Slots 0 and 1 have no id entry. Their tags are cleared here, before setRootTag runs
        // below, so the tag that setRootTag writes on root is not wiped afterwards.
        this.rootLayout.setTag(null);
        this.secondaryLayout = (RelativeLayout) bindings[1];
        this.secondaryLayout.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        this.setRootTag(root);
        // Marks everything dirty and schedules a first rebind, so the included layout is bound
        // without any further call from the caller.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared under the lock before the child runs. An invalidateAll that arrives
        // during the child pass therefore sets it again instead of being lost.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // This binding has no expressions of its own, so running the included binding's pending
        // work is the whole pass.
        ViewDataBinding.executeBindingsOn(this.includedBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Checked outside the lock, so pending work inside the included layout also makes this
        // binding report pending.
        if (this.includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means pending. This class never tells 2 apart from the 1 used by
            // the include-free layouts.
            this.dirtyFlags = 2L;
        }
        // The child is invalidated before requestRebind, so the pass that gets scheduled also
        // refreshes the included layout.
        this.includedBinding.invalidateAll();
        this.requestRebind();
    }
}
