/*
 * Concrete binding for a layout that nests two included layouts, an empty-state layout and a
 * try-again layout, next to two story lists, a progress bar and text views. mapBindings fills
 * thirteen slots using both the view id map and the include table. The constructor casts those
 * slots into the parent's fields and registers both child bindings. invalidateAll,
 * hasPendingBindings and executeBindings each handle this binding's own flag first and then
 * forward to both children, so a refresh of the parent also reaches them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import rolex.video.status.maker.R;

public class FollowingStatusBindingImpl extends FragmentStoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout rootLayout;
    
    static {
        // The include table is sized to the thirteen slots; its entry says that the view in slot 1
        // hosts both includes, whose bindings go into slots 5 and 6.
        INCLUDES = new ViewDataBinding.IncludedLayouts(13);
        INCLUDES.setIncludes(1,  new java.lang.String[] {"layout_following", "layout_try_again"},  new int[] {5, 6}, new int[] {R.layout.layout_following, R.layout.layout_try_again});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.remind_follow_layout, 3);
        VIEW_IDS.put(R.id.clLogin, 4);
        VIEW_IDS.put(R.id.LyReels, 7);
        VIEW_IDS.put(R.id.tv_highlight, 8);
        VIEW_IDS.put(R.id.rcy_story_light, 9);
        VIEW_IDS.put(R.id.rcy_story_story, 10);
        VIEW_IDS.put(R.id.tv_no_data, 11);
        VIEW_IDS.put(R.id.progress_loading, 12);
    }

    public FollowingStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, INCLUDES, VIEW_IDS));
    }

    private FollowingStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the observed-field count, which matches the two included bindings; across these
        // bindings the all-dirty value is 1 shifted left by this count, so 0 gives 0x1, 1 gives
        // 0x2 and 2 gives 0x4 here.
        super(bindingComponent, root, 2
            , (RelativeLayout) bindings[7]
            , (View) bindings[4]
            , (ConstraintLayout) bindings[2]
            , (EmptyStateBinding) bindings[5]
            , (RelativeLayout) bindings[0]
            , (ProgressBar) bindings[12]
            , (RecyclerView) bindings[9]
            , (RecyclerView) bindings[10]
            , (View) bindings[3]
            , (LayoutTryAgainBinding) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            );
        this.contentLayout.setTag(null);
        // Slot 1, the view that hosts both includes, is kept privately and not passed to the
        // parent; like the others, its tag is cleared once mapBindings has read it.
        this.rootLayout = (RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        // Marks the empty-state child as contained in this binding, so that its rebinding is
        // driven from this parent.
        setContainedBinding(this.emptyStateLayout);
        this.bottomLayout.setTag(null);
        setContainedBinding(this.headerBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Both children are invalidated before requestRebind, so the pass it schedules finds them
        // dirty when executeBindings runs them.
        emptyStateLayout.invalidateAll();
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyStateLayout.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(emptyStateLayout);
        executeBindingsOn(headerBinding);
    }
}
