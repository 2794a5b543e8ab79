/*
 * Builds a category tile binding with no variables from its root view. mapBindings fills a
 * three-slot array, with the card at slot 0 and the two mapped ids at 1 and 2, and the private
 * constructor passes them to the base in slot order. A single dirty flag marks a pending rebind:
 * invalidateAll sets it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welvanor.luv.luv_utils.SquareWidthImage;

import rolex.video.status.maker.R;

/**
 * Binds a category tile: card, square thumbnail and label.
 */
public class RowLayoutCatBindingImpl extends GalleryItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The size 3 in the public constructor is the root slot plus these two, so another id
        // needs slot 3 and size 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.thumbnail_image, 1);
        sViewsWithIds.put(R.id.duration_text, 2);
    }

    private long mDirtyFlags = -1L;

    public RowLayoutCatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RowLayoutCatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (SquareWidthImage) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        // Clears the card's layout tag after mapping, and setRootTag then stores this binding on
        // the root.
        this.cardView.setTag(null);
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
