/*
 * Binds a layout with a single LinearLayout root, exposed through ContainerBinding's container
 * field, and binds no variables or other views. Because both the include table and the id table
 * are null, mapBindings produces a one-slot array holding only the root.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SingleLayoutBinding extends ContainerBinding
{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null because no view besides the root needs an index.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // non-zero while a rebind is pending
    private long dirtyFlags = -1L;

    public SingleLayoutBinding(DataBindingComponent bindingComponent, View root)
    {
        // The count of 1 covers only the root in slot 0.
        this(bindingComponent, root, mapBindings(
                bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private SingleLayoutBinding(DataBindingComponent bindingComponent,
                                 View root, Object[] bindings)
    {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                );
        // container is the root passed to super, so clearing its tag clears the tag of the root
        // view.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Any non-zero value means pending; 1 also overwrites the -1 left by the field
            // initializer.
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
            // Clearing the flag is the whole rebind, because there is nothing to copy into the
            // views.
            dirtyFlags = 0L;
        }
    }

}
