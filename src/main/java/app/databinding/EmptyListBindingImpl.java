/*
 * Binds a list page with no expressions. mapBindings fills six slots, the list, empty state and
 * loading bar go to the base class, and the root in slot 0 is kept here. The dirty flag is set by
 * invalidateAll, cleared by executeBindings and read by hasPendingBindings.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import rolex.video.status.maker.R;

/**
 * Binds a favourites page: the list, the loading bar and the empty state.
 */
public class EmptyListBindingImpl extends EmptyListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers for the mapped ids. The empty-state group takes slots 3 to 5.
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.progress_bar, 2);
        sViewsWithIds.put(R.id.empty_layout, 3);
        sViewsWithIds.put(R.id.empty_icon, 4);
        sViewsWithIds.put(R.id.empty_text, 5);
    }

    @NonNull
    private final RelativeLayout mainLayout;
    private long mDirtyFlags = -1L;

    public EmptyListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 plus five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private EmptyListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The progress bar comes from slot 2 but is the last base argument, to match the base
        // parameter order.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (LinearLayout) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (ProgressBar) bindings[2]
            );
        this.mainLayout = (RelativeLayout) bindings[0];
        // The tag is cleared before setRootTag stores this binding on the root.
        this.mainLayout.setTag(null);
        setRootTag(root);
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
            mDirtyFlags = 0;
        }
    }
}
