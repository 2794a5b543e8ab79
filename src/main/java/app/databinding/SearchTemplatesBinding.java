/*
 * Collects the template search layout into eight slots, the root at 0 and seven ids at 1 to 7. It
 * passes the seven id views to the superclass and keeps the root locally. Nothing is observed, so
 * one dirty bit drives the rebind cycle: the constructor ends with invalidateAll, which requests a
 * rebind, and executeBindings only clears the bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import rolex.video.status.maker.R;

/**
 * Binds the template search dialog: the search bar, the suggestion and result lists and the empty text.
 */
public class SearchTemplatesBinding extends SearchListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_bar, 1);
        sViewsWithIds.put(R.id.search_icon, 2);
        sViewsWithIds.put(R.id.search_input, 3);
        sViewsWithIds.put(R.id.clear_icon, 4);
        sViewsWithIds.put(R.id.first_list, 5);
        sViewsWithIds.put(R.id.second_list, 6);
        sViewsWithIds.put(R.id.empty_text, 7);
    }

    @NonNull
    private final LinearLayout mainLayout;
    /**
     * Starts as all ones so the binding reads as pending until invalidateAll replaces the value
     * with 0x1.
     */
    private long mDirtyFlags = -1L;

    public SearchTemplatesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SearchTemplatesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The input field at slot 3 comes first, then the icons at 2 and 4 and the bar at 1. The
        // order follows the superclass parameter list, not the slot numbers.
        super(bindingComponent, root, 0
            , (EditText) bindings[3]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[5]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[7]
            );
        // The root LinearLayout is stored here because the superclass takes only the seven id
        // views.
        this.mainLayout = (LinearLayout) bindings[0];
        this.mainLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
