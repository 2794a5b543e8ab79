/*
 * Resolves the views of an inflated layout, including two nested layouts, into a 27-slot array and
 * passes them as typed references to the superclass. The two included bindings become children of
 * this one. invalidateAll, hasPendingBindings and executeBindings each act on this binding's dirty
 * flag and then on both children. It binds no expressions itself, so a rebind only runs the
 * children's pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import rolex.video.status.maker.R;

public class VideoPreviewBinding extends GalleryBinding  {
    
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    
    private final RelativeLayout rootLayout;
    private final FrameLayout frameContainer;
    
    private long dirtyFlags = -1L;
    
    static {
        // The size 27 matches the slot count given to mapBindings. The include entries place the
        // two nested bindings in slots 2 and 3.
        includes = new ViewDataBinding.IncludedLayouts(27);
        // Both the preview controls and the export layout are included inside the view at index 1.
        includes.setIncludes(1, new String[]{"layout_preview_controls", "layout_export_video"}, new int[]{2, 3},
                new int[]{rolex.video.status.maker.R.layout.layout_preview_controls, rolex.video.status.maker.R.layout.layout_export_video});
        // Ids start at 4 because slots 0 to 3 hold the root, the tagged container and the two
        // includes.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbar, 4);
        viewIds.put(R.id.ib_back, 5);
        viewIds.put(R.id.layout_change_music, 6);
        viewIds.put(R.id.toolbar_title, 7);
        viewIds.put(R.id.iv_watermark, 8);
        viewIds.put(R.id.rel_doted_top, 9);
        viewIds.put(R.id.watermark_top, 10);
        viewIds.put(R.id.cv_export_video, 11);
        viewIds.put(R.id.clPreview, 12);
        viewIds.put(R.id.cv_view, 13);
        viewIds.put(R.id.exo_player_video_detail, 14);
        viewIds.put(R.id.progressBar_exoplayer, 15);
        viewIds.put(R.id.view_main, 16);
        viewIds.put(R.id.exo_thumb, 17);
        viewIds.put(R.id.remove, 18);
        viewIds.put(R.id.rel_doted, 19);
        viewIds.put(R.id.watermark, 20);
        viewIds.put(R.id.rv_image_list, 21);
        viewIds.put(R.id.lladzone, 22);
        viewIds.put(R.id.separator, 23);
        viewIds.put(R.id.adZone, 24);
        viewIds.put(R.id.nativeTemplate, 25);
        viewIds.put(R.id.native_banner_ad_container, 26);
    }
    
    public VideoPreviewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, includes, viewIds));
    }

    private VideoPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 2 here. Slot 3's binding is the tenth argument and slot 2's the
        // fourteenth, following the superclass parameter order. Swapping the include order in
        // setIncludes therefore means swapping these casts too.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (app.databinding.CircleProgressBaseBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[22]
            , (com.facebook.ads.NativeAdLayout) bindings[26]
            , (com.welvanor.luv.luv_nativeAdTemplates.LuvTemplateView) bindings[25]
            , (app.databinding.ContainerBinding) bindings[2]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.view.View) bindings[23]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[16]
            , (pl.droidsonroids.gif.GifImageView) bindings[20]
            , (pl.droidsonroids.gif.GifImageView) bindings[10]
            );
        // Both included bindings are registered as children before invalidateAll, which reaches
        // into each of them.
        this.setContainedBinding(includedBinding);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.frameContainer = (FrameLayout) bindings[1];
        this.frameContainer.setTag(null);
        this.setContainedBinding(includedRowBinding);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A value of 4 continues the pattern across these bindings, which use 1 with no
                // includes and 2 with one. Any nonzero value marks a rebind as due.
                dirtyFlags = 4;
        }
        // Both children are invalidated, so a full refresh also reaches the views inside the
        // nested layouts.
        includedRowBinding.invalidateAll();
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
        // This binding counts as pending if its own flag or either child still has work. The
        // children are checked outside the lock.
        if (includedRowBinding.hasPendingBindings()) {
            return true;
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared before the children run, so an invalidation that arrives
            // meanwhile sets it again and is not lost.
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(includedRowBinding);
        ViewDataBinding.executeBindingsOn(includedBinding);
    }
}
