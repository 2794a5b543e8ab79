/*
 * Concrete binding for a video detail layout, built on VideoPlayerBaseBinding. mapBindings
 * collects 17 views into an array indexed by the ids below. The private constructor hands slots 1
 * to 16 to the superclass and keeps slot 0 as the root. The layout binds no variables, so once
 * invalidateAll schedules the first pass, executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import rolex.video.status.maker.R;

public class VideoDetailBindingImpl extends VideoPlayerBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Id-to-slot map used by mapBindings. Slot numbers must stay unique and below the 17 passed to
     * mapBindings, and slot 0 is reserved for the root.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.status_bar, 1);
        viewsWithIds.put(R.id.layout_aspect_view, 2);
        viewsWithIds.put(R.id.exo_player_video_detail, 3);
        viewsWithIds.put(R.id.progressBar_exoplayer, 4);
        viewsWithIds.put(R.id.view_main, 5);
        viewsWithIds.put(R.id.iv_play_video, 6);
        viewsWithIds.put(R.id.llDelete, 7);
        viewsWithIds.put(R.id.ivDelete, 8);
        viewsWithIds.put(R.id.llShare, 9);
        viewsWithIds.put(R.id.ivShare, 10);
        viewsWithIds.put(R.id.ib_back, 11);
        viewsWithIds.put(R.id.lladzone, 12);
        viewsWithIds.put(R.id.separator, 13);
        viewsWithIds.put(R.id.adZone, 14);
        viewsWithIds.put(R.id.nativeTemplate, 15);
        viewsWithIds.put(R.id.native_banner_ad_container, 16);
    }
    private long dirtyFlags = -1L;
    // views
    private final android.widget.RelativeLayout rootLayout;

    public VideoDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includes, viewsWithIds));
    }
    private VideoDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass parameters are ordered differently from the slots: the first argument is slot
        // 14, from R.id.adZone, and the PlayerView is slot 3. Adding a view therefore means
        // updating the id map, the slot count, the superclass signature and this argument list
        // together.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[14]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (com.google.android.exoplayer2.ui.AspectRatioFrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (com.facebook.ads.NativeAdLayout) bindings[16]
            , (com.welvanor.luv.luv_nativeAdTemplates.LuvTemplateView) bindings[15]
            , (android.widget.ProgressBar) bindings[4]
            , (android.view.View) bindings[13]
            , (android.widget.FrameLayout) bindings[1]
            , (android.view.View) bindings[5]
            );
        // The root is kept in this class rather than the superclass, cast to RelativeLayout to
        // match the layout's root view.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
