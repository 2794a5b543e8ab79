/*
 * Creates the post row binding from an inflated view. The table gives 15 ids slots 1 to 15,
 * mapBindings fills a 16-slot array with the ConstraintLayout at slot 0, and the private
 * constructor hands the slots to the base in its own parameter order. The layout has no variables,
 * so rebinding only toggles a dirty flag guarded by the object's lock. invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.welvanor.luv.other_tools.myview.ExpandableTextView;
import de.hdodenhof.circleimageview.CircleImageView;

import rolex.video.status.maker.R;

/**
 * Binds a feed post row: author, media (image or video), caption, stats and actions.
 */
public class RawItemsBindingImpl extends PostItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar_image, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.subtitle_text, 3);
        sViewsWithIds.put(R.id.more_icon, 4);
        sViewsWithIds.put(R.id.media_container, 5);
        sViewsWithIds.put(R.id.thumbnail_image, 6);
        sViewsWithIds.put(R.id.video_player, 7);
        sViewsWithIds.put(R.id.play_icon, 8);
        sViewsWithIds.put(R.id.loading_bar, 9);
        sViewsWithIds.put(R.id.actions_layout, 10);
        sViewsWithIds.put(R.id.stats_layout, 11);
        sViewsWithIds.put(R.id.likes_text, 12);
        sViewsWithIds.put(R.id.count_text, 13);
        sViewsWithIds.put(R.id.caption_text, 14);
        sViewsWithIds.put(R.id.footer_layout, 15);
    }

    private long mDirtyFlags = -1L;

    public RawItemsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is slot 0 plus the ids up to slot 15; the size has to grow with any new slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private RawItemsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order; for example the player from slot 7 comes before
        // the thumbnail from slot 6. The four AppCompatTextViews from slots 2, 3, 12 and 13 share
        // a type, so mixing them up compiles without error.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (CircleImageView) bindings[1]
            , (PlayerView) bindings[7]
            , (ImageView) bindings[6]
            , (AppCompatImageView) bindings[8]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[15]
            , (ProgressBar) bindings[9]
            , (RelativeLayout) bindings[5]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (ExpandableTextView) bindings[14]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[13]
            );
        // rootLayout is assigned by the base constructor, so its tag can only be cleared after
        // super returns.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last so the first requested rebind runs on a fully constructed binding.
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
            // Nothing is bound to views, so clearing the flag completes the pass, and
            // hasPendingBindings then returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
