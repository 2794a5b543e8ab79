/*
 * Builds the song list binding from an inflated view. The static table maps each view id to a
 * slot, mapBindings walks the tree once to fill a 15-slot array, and the private constructor casts
 * each slot to the type the base expects. The layout declares no variables, so the only state is a
 * dirty flag: invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is set.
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
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import rolex.video.status.maker.R;

/**
 * Binds the song list screen.
 */
public class MusicPickerBindingImpl extends MusicPickerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 14 come from these ids; slot 0 is left for the root, which the constructor
        // reads as mainLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.album_toggle, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.arrow_image, 4);
        sViewsWithIds.put(R.id.search_view, 5);
        sViewsWithIds.put(R.id.song_recycler, 6);
        sViewsWithIds.put(R.id.progress_bar, 7);
        sViewsWithIds.put(R.id.empty_layout, 8);
        sViewsWithIds.put(R.id.no_result_layout, 9);
        sViewsWithIds.put(R.id.no_result_text, 10);
        sViewsWithIds.put(R.id.album_layout, 11);
        sViewsWithIds.put(R.id.album_recycler, 12);
        sViewsWithIds.put(R.id.ad_layout, 13);
        sViewsWithIds.put(R.id.ad_container, 14);
    }

    @NonNull
    private final RelativeLayout mainLayout;
    private long mDirtyFlags = -1L;

    public MusicPickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size must cover the highest slot, 14, plus the root slot, so adding an id with a new
        // slot means raising 15 with it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private MusicPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the base's parameter order, not slot order; for example adContainer comes
        // first from slot 14. Each cast has to match the view type in the layout, or construction
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[11]
            , (RecyclerView) bindings[12]
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[4]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[10]
            , (ProgressBar) bindings[7]
            , (SearchView) bindings[5]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[3]
            );
        // The root in slot 0 is kept here rather than in the base, and its tag is cleared before
        // setRootTag stores this binding on the root view.
        this.mainLayout = (RelativeLayout) bindings[0];
        this.mainLayout.setTag(null);
        setRootTag(root);
        // invalidateAll runs last, once every field is set, so the first scheduled rebind sees a
        // fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With no variables, one bit is enough; any nonzero value reads as pending.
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
