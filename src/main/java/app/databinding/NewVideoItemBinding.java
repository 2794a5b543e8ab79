/*
 * Binds a video thumbnail card whose root is a CardView and fills the five ThumbCardBinding views
 * from a five-slot array built by mapBindings. Unlike the other item bindings here, the root is
 * not kept in a field of its own; it is passed to the superclass and reached through the inherited
 * cardView field. No variables are bound, so the dirty-flag methods only record whether a rebind
 * was requested.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import rolex.video.status.maker.R;

public class NewVideoItemBinding extends ThumbCardBinding
{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // view id -> index into the bindings array
    private static final SparseIntArray sViewsWithIds;

    static
    {
        sViewsWithIds = new SparseIntArray();
        // Indexes 1 to 4 leave slot 0 for the root card, and each must stay below the size of 5
        // passed to mapBindings.
        sViewsWithIds.put(R.id.clNew, 1);
        sViewsWithIds.put(R.id.iv_new_thumb, 2);
        sViewsWithIds.put(R.id.iv_new_selected, 3);
        sViewsWithIds.put(R.id.iv_play_new_thumb, 4);
    }

    // non-zero while a rebind is pending
    private long dirtyFlags = -1L;

    public NewVideoItemBinding(DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, mapBindings(
                bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private NewVideoItemBinding(DataBindingComponent bindingComponent,
                                 View root, Object[] bindings)
    {
        // The root card from slot 0 is the second view argument. The three ImageViews are passed
        // as slots 3, 2 and 4, so the superclass order differs from the id table order.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[1]
                , (androidx.cardview.widget.CardView) bindings[0]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[4]
                );
        // Uses the cardView field set by super, which is the same object as slot 0; its tag is
        // cleared once mapBindings no longer needs it.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Replaces the -1 from the field initializer; only zero versus non-zero matters.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (dirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings()
    {
        synchronized (this)
        {
            // Nothing is written into the views; this only ends the pending state.
            dirtyFlags = 0L;
        }
    }

}
