/*
 * Maps a LinearLayout-rooted category card into the nine views that CardGridBinding exposes: a
 * card, a large and a small image/text/container trio by their ids, and a see-all row. mapBindings
 * fills a ten-slot array from the id table. The private constructor then passes slots 1 to 9 to
 * the superclass in its parameter order and keeps slot 0 as the root. No variables are bound, so
 * the flag methods only record whether a rebind was requested, and executeBindings just clears
 * that record.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import rolex.video.status.maker.R;

public class CategoriesBinding extends CardGridBinding
{

    /**
     * Null because this layout has no included layouts, so no slot holds a nested binding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // view id -> index into the bindings array
    private static final SparseIntArray sViewsWithIds;

    static
    {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is reserved for the root, so these indexes start at 1, and each index must stay
        // below the count of 10 passed to mapBindings.
        sViewsWithIds.put(R.id.cv_categories, 1);
        sViewsWithIds.put(R.id.rlcategory, 2);
        sViewsWithIds.put(R.id.tv_categories, 3);
        sViewsWithIds.put(R.id.iv_categories, 4);
        sViewsWithIds.put(R.id.rlcategorysmall, 5);
        sViewsWithIds.put(R.id.tv_categoriessmall, 6);
        sViewsWithIds.put(R.id.iv_categoriessmall, 7);
        sViewsWithIds.put(R.id.rlseeall, 8);
        sViewsWithIds.put(R.id.tvseell, 9);
    }

    private final LinearLayout rootLayout;

    // non-zero while a rebind is pending
    private long dirtyFlags = -1L;

    public CategoriesBinding(DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, mapBindings(
                bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private CategoriesBinding(DataBindingComponent bindingComponent,
                               View root, Object[] bindings)
    {
        // The argument order is not the slot order. For example, iv_categories from slot 4 is the
        // second view argument and rlcategory from slot 2 is the fourth, so any edit to the id
        // table must be matched here.
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[9]
                );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Cleared once mapBindings has already located the root through it, which leaves the tag
        // free.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Turns the transient -1 from the field initializer into 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Any non-zero value marks the binding as pending; the exact value 1 is not read
            // anywhere.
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
            // No views are written; clearing the flag is what makes hasPendingBindings return
            // false after a rebind has run.
            dirtyFlags = 0L;
        }
    }

}
