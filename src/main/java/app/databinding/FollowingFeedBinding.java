/*
 * Binds a page that embeds two included layouts inside the view in slot 1. The constructor casts
 * slots 2 and 3 to the included bindings, passes them with the other views to the base class, and
 * links the base's emptyState and toolbarInclude fields with setContainedBinding. invalidateAll,
 * hasPendingBindings and executeBindings then forward to both, so one call on this binding also
 * covers the includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import rolex.video.status.maker.R;

/**
 * Binds a profile posts page: the post list with pull to refresh, the empty-state and try-again includes, and the login panel shown without a session.
 */
public class FollowingFeedBinding extends NewStatusLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Size 13 equals the binding array length. The view in slot 1 contains layout_following
        // and layout_try_again, whose bindings go to slots 2 and 3 in that order.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, new String[] {"layout_following", "layout_try_again"}, new int[] {2, 3},
                new int[] {R.layout.layout_following, R.layout.layout_try_again});
        sViewsWithIds = new SparseIntArray();
        // The ids start at slot 4 because slots 0 to 3 are taken by the root, the include parent
        // and the two included bindings.
        sViewsWithIds.put(R.id.list_container, 4);
        sViewsWithIds.put(R.id.swipe_refresh, 5);
        sViewsWithIds.put(R.id.item_list, 6);
        sViewsWithIds.put(R.id.progress_bar, 7);
        sViewsWithIds.put(R.id.bottom_divider, 8);
        sViewsWithIds.put(R.id.bottom_bar, 9);
        sViewsWithIds.put(R.id.header_layout, 10);
        sViewsWithIds.put(R.id.title_text, 11);
        sViewsWithIds.put(R.id.top_divider, 12);
    }

    @NonNull
    private final RelativeLayout mainLayout;
    private long mDirtyFlags = -1L;

    public FollowingFeedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FollowingFeedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 reserves one observed slot for each included binding, which
        // is why this binding's own flag uses bit 2.
        super(bindingComponent, root, 2
            , (RelativeLayout) bindings[1]
            , (View) bindings[12]
            , (ConstraintLayout) bindings[10]
            , (LinearLayout) bindings[9]
            , (EmptyStateBinding) bindings[2]
            , (RelativeLayout) bindings[4]
            , (ProgressBar) bindings[7]
            , (RecyclerView) bindings[6]
            , (View) bindings[8]
            , (SwipeRefreshLayout) bindings[5]
            , (LayoutTryAgainBinding) bindings[3]
            , (TextView) bindings[11]
            );
        this.mainLayout = (RelativeLayout) bindings[0];
        this.mainLayout.setTag(null);
        // Both the page root and the base's rootLayout field have their tags cleared before
        // setRootTag attaches this binding to the root.
        this.rootLayout.setTag(null);
        setContainedBinding(this.emptyState);
        setContainedBinding(this.toolbarInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bits 0 and 1 belong to the two local fields, so 0x4 is the invalidate-all bit.
            mDirtyFlags = 0x4L;
        }
        emptyState.invalidateAll();
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock. Each include can be pending on its own flag even when this
        // binding's flag is zero.
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs after this binding's own flag is cleared, so each include is bound in the same pass
        // as this binding.
        executeBindingsOn(emptyState);
        executeBindingsOn(toolbarInclude);
    }
}
