/*
 * Looks up the views of an inflated layout once, using a static table of view ids and one included
 * layout, and hands them as typed references to the superclass constructor. It binds no
 * expressions of its own. Its overrides only track a dirty flag and pass invalidation, pending
 * checks and execution on to the included binding, which the constructor registers as a child. The
 * public constructor must run first, because it fills the slot array that every later step reads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import rolex.video.status.maker.R;

public class ActivityPlayVideoBindingImpl extends ExtendedVideoBinding  {
    
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    
    private final RelativeLayout rootLayout;
    private final RelativeLayout containerLayout;
    
    /**
     * Starts at -1, with all bits set, so the binding reports pending work even before
     * invalidateAll runs.
     */
    private long dirtyFlags = -1L;
    
    static {
        includes = new ViewDataBinding.IncludedLayouts(26);
        // The no-internet layout is included inside the view at index 1.
        includes.setIncludes(1, new String[]{"layout_no_internet"}, new int[]{2},
                new int[]{rolex.video.status.maker.R.layout.layout_no_internet});
        // Maps each view id to a fixed slot in the bindings array. Slots 0 to 2 hold the root, the
        // tagged container and the include, so ids start at 3. Renumbering a slot means changing
        // the cast that reads it in the private constructor.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.status_bar, 3);
        viewIds.put(R.id.layout_aspect_view, 4);
        viewIds.put(R.id.exo_player_video_detail, 5);
        viewIds.put(R.id.progressBar_exoplayer, 6);
        viewIds.put(R.id.view_main, 7);
        viewIds.put(R.id.iv_play_video, 8);
        viewIds.put(R.id.iv_premium, 9);
        viewIds.put(R.id.llCreate, 10);
        viewIds.put(R.id.ivCreate, 11);
        viewIds.put(R.id.llShare, 12);
        viewIds.put(R.id.ivShare, 13);
        viewIds.put(R.id.llSave, 14);
        viewIds.put(R.id.ivSave, 15);
        viewIds.put(R.id.tvSave, 16);
        viewIds.put(R.id.ib_back, 17);
        viewIds.put(R.id.ll_like_quotes, 18);
        viewIds.put(R.id.iv_dp_like, 19);
        viewIds.put(R.id.tv_warning, 20);
        viewIds.put(R.id.lladzone, 21);
        viewIds.put(R.id.separator, 22);
        viewIds.put(R.id.adZone, 23);
        viewIds.put(R.id.nativeTemplate, 24);
        viewIds.put(R.id.native_banner_ad_container, 25);
    }
    
    public ActivityPlayVideoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, includes, viewIds));
    }

    private ActivityPlayVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument is the local field count, 1 here. The remaining arguments follow the
        // superclass parameter order, not slot order. A view of the wrong class fails here with a
        // ClassCastException.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[23]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[5]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (com.google.android.exoplayer2.ui.AspectRatioFrameLayout) bindings[4]
            , (app.databinding.ConnectionErrorBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[21]
            , (com.facebook.ads.NativeAdLayout) bindings[25]
            , (com.welvanor.luv.luv_nativeAdTemplates.LuvTemplateView) bindings[24]
            , (android.widget.ProgressBar) bindings[6]
            , (android.view.View) bindings[22]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[7]
            );
        // Registers the included binding from slot 2 as a child of this one, before invalidateAll
        // reaches into it.
        this.setContainedBinding(includedBinding);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (RelativeLayout) bindings[1];
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Across these bindings the value is 1 with no includes, 2 with one and 4 with
                // two. Any nonzero value marks a rebind as due.
                dirtyFlags = 2;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared before the child runs, so an invalidation that arrives meanwhile
            // sets it again and is not lost.
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(includedBinding);
    }
}
