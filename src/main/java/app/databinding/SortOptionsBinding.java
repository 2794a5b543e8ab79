/*
 * Maps thirteen view ids of an inflated layout to slots 1 to 13: four CardViews, four ImageViews,
 * four TextViews and a RelativeLayout. It passes them, with the FrameLayout root in slot 0, to the
 * superclass. No expressions or includes are bound, so the overrides just track one dirty flag
 * that invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import rolex.video.status.maker.R;

public class SortOptionsBinding extends GridCardsBinding  {
    
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    
    private long dirtyFlags = -1L;
    
    static {
        includes = null;
        viewIds = new SparseIntArray();
        // Ids come in runs of three at slots 2 to 4, 5 to 7, 8 to 10 and 11 to 13, each run being
        // a CardView, an ImageView and a TextView.
        viewIds.put(R.id.layout_main, 1);
        viewIds.put(R.id.cvRandom, 2);
        viewIds.put(R.id.ivRandom, 3);
        viewIds.put(R.id.tvRandom, 4);
        viewIds.put(R.id.cvPopular, 5);
        viewIds.put(R.id.ivPopular, 6);
        viewIds.put(R.id.tvPopular, 7);
        viewIds.put(R.id.cvLatest, 8);
        viewIds.put(R.id.ivLatest, 9);
        viewIds.put(R.id.tvLatest, 10);
        viewIds.put(R.id.cvOldest, 11);
        viewIds.put(R.id.ivOldest, 12);
        viewIds.put(R.id.tvOldest, 13);
    }
    
    public SortOptionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewIds));
    }

    private SortOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameters are grouped by widget type, not by slot. The cards come from slots 8, 11, 5
        // and 2, and the images and texts follow in the same order.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        this.frameContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set to 1 so hasPendingBindings reports true until the scheduled executeBindings
                // resets it.
                dirtyFlags = 1;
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
            this.dirtyFlags = 0;
        }
    }
}
