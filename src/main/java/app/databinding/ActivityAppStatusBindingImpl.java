/*
 * Binds a RelativeLayout-rooted layout that includes a toolbar layout, a status_bar frame and a
 * cv_install card, and exposes them through the CardFrameBinding fields. The public constructor
 * has mapBindings walk the root view into a four-slot array. The private constructor hands slots 1
 * to 3 to the superclass and keeps slot 0 as the root. hasPendingBindings combines this binding's
 * dirty flag with the included binding's own pending state, and executeBindings clears the flag
 * and then runs the included binding, so invalidation and rebinding always reach both.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import rolex.video.status.maker.R;

public class ActivityAppStatusBindingImpl extends CardFrameBinding
{

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    // view id -> index into the bindings array
    private static final SparseIntArray sViewsWithIds;

    static
    {
        // The size 4 must equal the count passed to mapBindings. setIncludes(0, ...) records that
        // the view in slot 0, the root, holds the toolbar_main_new_app include, and that include's
        // binding object is stored in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"toolbar_main_new_app"}, new int[]{1}, new int[]{R.layout.toolbar_main_new_app});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 2);
        sViewsWithIds.put(R.id.cv_install, 3);
    }

    private final RelativeLayout rootLayout;

    // non-zero while a rebind is pending
    private long dirtyFlags = -1L;

    public ActivityAppStatusBindingImpl(DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, mapBindings(
                bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityAppStatusBindingImpl(DataBindingComponent bindingComponent,
                                  View root, Object[] bindings)
    {
        // Slot 1 holds a ToolbarTitleBinding, not a View. The other slots are passed in superclass
        // parameter order: slot 3 comes before slot 2, so changing the id table means changing
        // these indexes as well.
        super(bindingComponent, root, 1
                , (androidx.cardview.widget.CardView) bindings[3]
                , (android.widget.FrameLayout) bindings[2]
                , (ToolbarTitleBinding) bindings[1]
                );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the included binding to this one so that it is rebound as part of this binding's
        // pass rather than on its own.
        setContainedBinding(include);
        setRootTag(root);
        // Replaces the -1 that the field initializer stored after super returned, and schedules
        // the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Any non-zero value counts as pending; executeBindings never tests individual bits,
            // so 2 has no other effect here.
            dirtyFlags = 2L;
        }
        // Forwarded so the toolbar's views are marked stale too, because hasPendingBindings also
        // asks the include.
        include.invalidateAll();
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
        // Reached only when this binding's own flag is 0, so a pending toolbar alone is enough to
        // report true.
        if (include.hasPendingBindings())
        {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings()
    {
        synchronized (this)
        {
            // Cleared before the include runs, so an invalidateAll arriving during that run sets
            // the flag again and is not lost.
            dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(include);
    }

}
