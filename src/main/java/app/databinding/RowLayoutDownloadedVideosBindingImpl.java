/*
 * Binds a row for a downloaded video: a root card holding a constraint layout, a thumbnail and a
 * play icon. The constructor maps four slots into the superclass fields and queues a first pass,
 * which only resets dirtyFlags because the layout has no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import rolex.video.status.maker.R;

public class RowLayoutDownloadedVideosBindingImpl extends CardImageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 3 come from these ids, and slot 0 is the root CardView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clCreated, 1);
        sViewsWithIds.put(R.id.iv_downloaded_thumb, 2);
        sViewsWithIds.put(R.id.ivPlay, 3);
    }

    private long dirtyFlags = -1;

    public RowLayoutDownloadedVideosBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RowLayoutDownloadedVideosBindingImpl(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        // Superclass order differs from slot order: clCreated from slot 1 goes first and the root
        // card from slot 0 second.
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[1],
                (CardView) bindings[0],
                (ImageView) bindings[2],
                (ImageView) bindings[3]
        );

        // Clears the root card's tag once mapping is done.
        this.cardView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Nonzero marks work pending until executeBindings clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
