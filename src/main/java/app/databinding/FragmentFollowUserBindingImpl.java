/*
 * Binds a refreshable list screen whose layout also includes layout_try_again as a nested binding.
 * The constructor maps nine slots, receives the included view as a LayoutTryAgainBinding, and
 * registers it as a child. After that, each rebind, pending check and invalidation on this binding
 * is passed on to the child too, so both stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import rolex.video.status.maker.R;

public class FragmentFollowUserBindingImpl extends RefreshListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include sits inside the view at slot 1, and its binding is stored at slot 2. Slots 3
        // to 8 come from the id table below, and slot 0 is the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[]{"layout_try_again"},
                new int[]{2},
                new int[]{R.layout.layout_try_again});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_video_list, 3);
        sViewsWithIds.put(R.id.recycleView, 4);
        sViewsWithIds.put(R.id.ll_no_data, 5);
        sViewsWithIds.put(R.id.no_data_img, 6);
        sViewsWithIds.put(R.id.no_data_txt, 7);
        sViewsWithIds.put(R.id.progress_loading, 8);
    }

    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1;

    public FragmentFollowUserBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentFollowUserBindingImpl(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // Passes a local field count of 1, where the bindings here that have no include pass 0.
        // The last argument is the child binding taken from slot 2.
        super(bindingComponent, root, 1,
                (LinearLayout) bindings[5],
                (ImageView) bindings[6],
                (TextView) bindings[7],
                (ProgressBar) bindings[8],
                (RecyclerView) bindings[4],
                (RelativeLayout) bindings[0],
                (SwipeRefreshLayout) bindings[3],
                (LayoutTryAgainBinding) bindings[2]
        );

        // Slot 1 is the container of the include, kept here because the superclass constructor
        // takes no parameter for it.
        this.rootLayout = (RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);

        this.relativeLayout.setTag(null);

        // Registers the included binding as a child of this one before the first invalidation.
        setContainedBinding(includedLayout);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Runs the child's pending bindings in the same pass, after this binding's own flags are
        // cleared.
        ViewDataBinding.executeBindingsOn(includedLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks its own flags first, under the lock, and only then asks the child.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending when either this binding or the child still has work.
        return includedLayout.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the 0x2 bit; any nonzero value reads as pending.
            dirtyFlags = 0x2L;
        }
        // Invalidates the child as well, so both rebind on the next pass.
        includedLayout.invalidateAll();
        requestRebind();
    }
}
