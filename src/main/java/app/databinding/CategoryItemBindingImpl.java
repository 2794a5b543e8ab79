/*
 * Concrete binding for a layout whose root LinearLayout holds a card, a square image and a text
 * view. The public constructor lets mapBindings collect the views into a four-slot array, and the
 * private one casts each slot into the parent's fields. The three overrides then move a single
 * dirty bit through invalidate, pending check and execute.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welvanor.luv.luv_utils.SquareWidthImage;

import rolex.video.status.maker.R;

public class CategoryItemBindingImpl extends GalleryItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    /**
     * Starts at -1, with every bit set, so the flag is nonzero from the start; the constructor's
     * invalidateAll then narrows it to 0x1, which executeBindings clears.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;
    
    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        // The numbers 1 to 3 are indexes into the array that mapBindings returns; slot 0 is the
        // root and is not listed here.
        VIEW_IDS.put(R.id.cv_category, 1);
        VIEW_IDS.put(R.id.iv_category, 2);
        VIEW_IDS.put(R.id.tv_category, 3);
    }

    public CategoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    private CategoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[1]
            , (SquareWidthImage) bindings[2]
            , (AppCompatTextView) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
