/*
 * Binds a 5-view layout whose root holds an included retry layout. The constructor maps the tree,
 * passes typed slots to AbstractPremiumListBinding, registers the nested retry binding and marks
 * both bindings dirty. Invalidation, pending checks and execution each handle this object's
 * mDirtyFlags first and then the nested layoutTryAgain binding.
 */
package app.databinding;

import android.view.View;

public class FragmentPremiumCategoryBindingImpl extends AbstractPremiumListBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    private final android.widget.RelativeLayout rlPremiumCategory2;
    static {
        // The include sits directly under slot 0, the root, and takes slot 1; IncludedLayouts is
        // sized 5 to match the binding array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
                new String[] {"layout_try_again"}, new int[] {1},
                new int[] {
                        rolex.video.status.maker.R.layout.layout_try_again});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(rolex.video.status.maker.R.id.rv_premium_category, 2);
        sViewsWithIds.put(rolex.video.status.maker.R.id.fab, 3);
        sViewsWithIds.put(rolex.video.status.maker.R.id.pb_loading, 4);
    }

    public FragmentPremiumCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 is the highest mapped index, 4, plus one.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds)
        );
    }

    private FragmentPremiumCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3],
                (app.databinding.LayoutTryAgainBinding) bindings[1],
                (android.widget.ProgressBar) bindings[4],
                (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        // Registered before invalidateAll runs, because invalidateAll marks the nested binding too.
        this.setContainedBinding(layoutTryAgain);
        // Slot 0 is the root and has no public field in the superclass, so this class keeps its
        // own reference.
        this.rlPremiumCategory2 = (android.widget.RelativeLayout) bindings[0] ;
        this.rlPremiumCategory2.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before forwarding, so an invalidation that arrives while the
            // nested binding executes stays recorded.
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(layoutTryAgain);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L)
                return true;
        }
        if (layoutTryAgain.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 2L is one bit above the single local field passed to the super constructor.
            this.mDirtyFlags = 2L;
        }
        layoutTryAgain.invalidateAll();
        this.requestRebind();
    }
}
