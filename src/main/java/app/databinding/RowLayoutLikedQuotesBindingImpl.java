/*
 * Binds a row layout whose root RelativeLayout holds five ImageViews, two LinearLayouts and a
 * ProgressBar found by ID. The public constructor has mapBindings fill a nine-slot array. The
 * private constructor casts every slot, root included, into the superclass fields and calls
 * invalidateAll. No expressions are bound, so executeBindings only clears the dirty flag that
 * hasPendingBindings reports.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import rolex.video.status.maker.R;

public class RowLayoutLikedQuotesBindingImpl extends AbstractImageGridBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The eight IDs take slots 1 to 8. The array size of 9 leaves slot 0 for the root
     * RelativeLayout.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivImage, 1);
        sViewsWithIds.put(R.id.pbLoading, 2);
        sViewsWithIds.put(R.id.iv_retry, 3);
        sViewsWithIds.put(R.id.layout_bottom, 4);
        sViewsWithIds.put(R.id.ll_like_quote, 5);
        sViewsWithIds.put(R.id.iv_like, 6);
        sViewsWithIds.put(R.id.iv_save, 7);
        sViewsWithIds.put(R.id.iv_share, 8);
    }

    public RowLayoutLikedQuotesBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RowLayoutLikedQuotesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order: the five ImageViews come from slots 1, 6,
        // 3, 7 and 8, the LinearLayouts from 4 and 5, the ProgressBar from 2, and the root from
        // slot 0 last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // rlCategoryGrid is a superclass field; its tag is cleared before setRootTag attaches this
        // binding to root.
        this.rlCategoryGrid.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the single tracked flag; requestRebind asks the base class to schedule
                // executeBindings.
                dirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
