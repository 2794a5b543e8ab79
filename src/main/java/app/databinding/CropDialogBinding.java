/*
 * Binds the crop-choice dialog layout to typed view fields. The constructor collects the root
 * FrameLayout and ten id-mapped views into one array, passes them to the superclass, and marks the
 * binding dirty. The layout has no variables, so a rebind only clears dirtyFlags, and
 * hasPendingBindings reports true until that happens.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import rolex.video.status.maker.R;

public class CropDialogBinding extends IconRowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each entry maps a view id to its slot in the array that mapBindings fills. The numbers
        // must stay in step with the casts in the private constructor, or a view lands in the
        // wrong superclass field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_main, 1);
        sViewsWithIds.put(R.id.ll_square_crop, 2);
        sViewsWithIds.put(R.id.iv_square, 3);
        sViewsWithIds.put(R.id.ll_insta_crop, 4);
        sViewsWithIds.put(R.id.iv_4_5, 5);
        sViewsWithIds.put(R.id.ll_wa_crop, 6);
        sViewsWithIds.put(R.id.iv_9_16, 7);
        sViewsWithIds.put(R.id.ll_169_crop, 8);
        sViewsWithIds.put(R.id.iv_16_9, 9);
        sViewsWithIds.put(R.id.iv_close_dialog, 10);
    }

    /**
     * Starts with every bit set; invalidateAll narrows it to 0x1, and executeBindings resets it to
     * 0.
     */
    private long dirtyFlags = -1;

    public CropDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Asks for 11 slots: 0 for the root and 1 to 10 from the id table. For example,
        // iv_close_dialog lands in bindings[10] and becomes the fourth ImageView argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private CropDialogBinding(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[9],
                (ImageView) bindings[5],
                (ImageView) bindings[7],
                (ImageView) bindings[10],
                (ImageView) bindings[3],
                (FrameLayout) bindings[0],
                (LinearLayout) bindings[1],
                (LinearLayout) bindings[8],
                (LinearLayout) bindings[4],
                (LinearLayout) bindings[2],
                (LinearLayout) bindings[6]);

        // Clears the tag on the root frame once mapping has used it.
        this.frameLayout.setTag(null);

        // Attaches this binding to the root view, and invalidateAll then queues the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // dirtyFlags is read and written only under the instance lock.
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
